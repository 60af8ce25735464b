/*
 * Abstract binding for the printer popup list row. It exposes the tvName text view and two ints,
 * currentPos and pos, and leaves their setters to the subclass so those setters can mark bindings
 * dirty. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind
 * against R.layout.item_printer_popup_recycler. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemPrinterPopupRecyclerBinding extends ViewDataBinding {
  public final TextView tvName;

  /**
   * Read by the subclass's executeBindings. It stays 0 until setCurrentPos is called, so when both
   * ints are unset they compare equal.
   */
  @Bindable
  protected int mCurrentPos;

  @Bindable
  protected int mPos;

  protected ItemPrinterPopupRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setCurrentPos(int currentPos);

  public int getCurrentPos() {
    return mCurrentPos;
  }

  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  @NonNull
  public static ItemPrinterPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrinterPopupRecyclerBinding>inflateInternal(inflater, R.layout.item_printer_popup_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrinterPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so no parent supplies its layout params.
    return ViewDataBinding.<ItemPrinterPopupRecyclerBinding>inflateInternal(inflater, R.layout.item_printer_popup_recycler, null, false, component);
  }

  @NonNull
  public static ItemPrinterPopupRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterPopupRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_printer_popup_recycler.
    return (ItemPrinterPopupRecyclerBinding)bind(component, view, R.layout.item_printer_popup_recycler);
  }
}
