/*
 * Declares the binding for one row in the printer picker, exposing its single name view and static
 * ways to inflate or bind it with R.layout.item_dialog_setting_printer. The three-argument and
 * single-argument inflate calls pass the default component from DataBindingUtil to their
 * deprecated forms that take a component.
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

/**
 * Binding for item_dialog_setting_printer: one selectable printer name; no bindable variables.
 */
public abstract class ItemDialogSettingPrinterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPrintName;

  /**
   * Takes the name view already found by the subclass. The local field count it forwards is passed
   * as 0 by the subclass.
   */
  protected ItemDialogSettingPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPrintName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrintName = tvPrintName;
  }

  @NonNull
  public static ItemDialogSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSettingPrinterBinding>inflateInternal(inflater, R.layout.item_dialog_setting_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSettingPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout parameters wait until the row is placed in a
    // container.
    return ViewDataBinding.<ItemDialogSettingPrinterBinding>inflateInternal(inflater, R.layout.item_dialog_setting_printer, null, false, component);
  }

  public static ItemDialogSettingPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSettingPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemDialogSettingPrinterBinding)bind(component, view, R.layout.item_dialog_setting_printer);
  }
}
