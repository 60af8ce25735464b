/*
 * Declares the printer-list row binding: four public view fields fixed at construction, plus
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.item_choose_setting_printer. Every bind overload ends in ViewDataBinding.bind with the
 * same layout id.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_choose_setting_printer: a configured printer with its test, edit and delete buttons; no bindable variables.
 */
public abstract class ItemChooseSettingPrinterBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvDeletePrint;

  @NonNull
  public final RoundTextView tvEditPrint;

  @NonNull
  public final AppCompatTextView tvPrintName;

  @NonNull
  public final RoundTextView tvTestPrint;

  /**
   * Called by the subclass with views it has already looked up. The base constructor records the
   * component, the root and the local field count, which the subclass passes as 0.
   */
  protected ItemChooseSettingPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tvDeletePrint, RoundTextView tvEditPrint, AppCompatTextView tvPrintName, RoundTextView tvTestPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeletePrint = tvDeletePrint;
    this.tvEditPrint = tvEditPrint;
    this.tvPrintName = tvPrintName;
    this.tvTestPrint = tvTestPrint;
  }

  @NonNull
  public static ItemChooseSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseSettingPrinterBinding>inflateInternal(inflater, R.layout.item_choose_setting_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ItemChooseSettingPrinterBinding>inflateInternal(inflater, R.layout.item_choose_setting_printer, null, false, component);
  }

  public static ItemChooseSettingPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseSettingPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout. The cast relies on the layout id matching
    // this binding type.
    return (ItemChooseSettingPrinterBinding)bind(component, view, R.layout.item_choose_setting_printer);
  }
}
