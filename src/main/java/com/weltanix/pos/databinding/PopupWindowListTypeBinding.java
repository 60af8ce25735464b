/*
 * Declares the data-binding holder for the popup_window_list_type layout: a RecyclerView reference
 * plus two int variables, currentPos and pos. Subclasses supply the setters. The static inflate
 * and bind methods route through ViewDataBinding using either a given component or
 * DataBindingUtil's default one, and return whatever binding class that machinery maps to the
 * layout.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;

public abstract class PopupWindowListTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPrinter;

  /**
   * Read back by getCurrentPos; only subclasses write it, through setCurrentPos.
   */
  @Bindable
  protected int mCurrentPos;

  @Bindable
  protected int mPos;

  protected PopupWindowListTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPrinter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPrinter = recyclerPrinter;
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
  public static PopupWindowListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_window_list_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is passed as null and attach as false, so the result is always detached.
    return ViewDataBinding.<PopupWindowListTypeBinding>inflateInternal(inflater, R.layout.popup_window_list_type, null, false, component);
  }

  public static PopupWindowListTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowListTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the data-binding lookup can check which binding the view belongs
    // to before the cast.
    return (PopupWindowListTypeBinding)bind(component, view, R.layout.popup_window_list_type);
  }
}
