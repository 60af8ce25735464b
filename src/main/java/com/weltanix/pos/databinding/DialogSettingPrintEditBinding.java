/*
 * Exposes the views of the dialog_setting_print_edit layout as typed final fields, together with
 * one bindable variable, mDialog, holding a SettingAddPrinterDialog. The static inflate and bind
 * overloads build or wrap the view tree for that layout, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). Setting the variable goes through the abstract setDialog,
 * whose implementation in DialogSettingPrintEditBindingImpl stores it and schedules a rebind;
 * getDialog only reads the field back. The views that follow the dialog are updated during that
 * rebind, not here.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.ui.dialog.SettingAddPrinterDialog;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Abstract because setDialog has no body here, so instances come from a subclass through the
 * static factories.
 */
public abstract class DialogSettingPrintEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivScanClose;

  @NonNull
  public final RecyclerView recyclerBlueScan;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPrintNameHit;

  @NonNull
  public final AppCompatTextView tvPrintPortBluePair;

  @NonNull
  public final AppCompatTextView tvPrintPortSerialNumber;

  @NonNull
  public final AppCompatTextView tvPrintPortTypeBlue;

  @NonNull
  public final AppCompatTextView tvPrintPortTypeBlueSearch;

  @NonNull
  public final AppCompatTextView tvPrintPortTypeHit;

  @NonNull
  public final AppCompatTextView tvPrintPortTypePrinter;

  @NonNull
  public final AppCompatTextView tvPrintPortTypeUsb;

  @NonNull
  public final AppCompatTextView tvPrintTitle;

  @NonNull
  public final AppCompatTextView tvPrintType58;

  @NonNull
  public final AppCompatTextView tvPrintType80;

  @NonNull
  public final AppCompatTextView tvPrintTypeHit;

  @NonNull
  public final RoundTextView tvUsbSerial;

  /**
   * Null until setDialog is called. The subclass reads its currentSelectPrinter during a rebind
   * and treats null as no printer selected.
   */
  @Bindable
  protected SettingAddPrinterDialog mDialog;

  /**
   * Views are taken by position, so the parameter order must match the subclass's casts. The
   * subclass passes 1 as _localFieldCount for its one observed LiveData.
   */
  protected DialogSettingPrintEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivScanClose, RecyclerView recyclerBlueScan,
      RecyclerView recyclerList, RoundTextView tvCancel, RoundTextView tvConfirm,
      AppCompatTextView tvPrintNameHit, AppCompatTextView tvPrintPortBluePair,
      AppCompatTextView tvPrintPortSerialNumber, AppCompatTextView tvPrintPortTypeBlue,
      AppCompatTextView tvPrintPortTypeBlueSearch, AppCompatTextView tvPrintPortTypeHit,
      AppCompatTextView tvPrintPortTypePrinter, AppCompatTextView tvPrintPortTypeUsb,
      AppCompatTextView tvPrintTitle, AppCompatTextView tvPrintType58,
      AppCompatTextView tvPrintType80, AppCompatTextView tvPrintTypeHit,
      RoundTextView tvUsbSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanClose = ivScanClose;
    this.recyclerBlueScan = recyclerBlueScan;
    this.recyclerList = recyclerList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrintNameHit = tvPrintNameHit;
    this.tvPrintPortBluePair = tvPrintPortBluePair;
    this.tvPrintPortSerialNumber = tvPrintPortSerialNumber;
    this.tvPrintPortTypeBlue = tvPrintPortTypeBlue;
    this.tvPrintPortTypeBlueSearch = tvPrintPortTypeBlueSearch;
    this.tvPrintPortTypeHit = tvPrintPortTypeHit;
    this.tvPrintPortTypePrinter = tvPrintPortTypePrinter;
    this.tvPrintPortTypeUsb = tvPrintPortTypeUsb;
    this.tvPrintTitle = tvPrintTitle;
    this.tvPrintType58 = tvPrintType58;
    this.tvPrintType80 = tvPrintType80;
    this.tvPrintTypeHit = tvPrintTypeHit;
    this.tvUsbSerial = tvUsbSerial;
  }

  /**
   * The implementation stores the value in mDialog, which getDialog returns, and then marks the
   * binding dirty so the views follow the new dialog.
   */
  public abstract void setDialog(@Nullable SettingAddPrinterDialog dialog);

  @Nullable
  public SettingAddPrinterDialog getDialog() {
    // Returns the stored field as it is and does not trigger a rebind.
    return mDialog;
  }

  @NonNull
  public static DialogSettingPrintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, while false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingPrintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingPrintEditBinding>inflateInternal(inflater, R.layout.dialog_setting_print_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingPrintEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingPrintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSettingPrintEditBinding>inflateInternal(inflater, R.layout.dialog_setting_print_edit, null, false, component);
  }

  @NonNull
  public static DialogSettingPrintEditBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingPrintEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type.
    return (DialogSettingPrintEditBinding)bind(component, view, R.layout.dialog_setting_print_edit);
  }
}
