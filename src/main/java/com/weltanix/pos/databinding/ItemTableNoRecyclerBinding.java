/*
 * Inflates or attaches the item_table_no_recycler layout and gives callers its one table-number
 * text view, tvTableNo, which they fill directly because the layout declares no variables. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards it to a deprecated overload. Only those deprecated overloads name the
 * layout id. View lookup and the rebind cycle live in the concrete subclass.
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
 * Binding for item_table_no_recycler: one reserved table number; no bindable variables.
 */
public abstract class ItemTableNoRecyclerBinding extends ViewDataBinding {
  /**
   * Filled from the mapped view array when the binding is built; final, so it refers to the same
   * view for the binding's life.
   */
  @NonNull
  public final AppCompatTextView tvTableNo;

  protected ItemTableNoRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTableNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTableNo = tvTableNo;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableNoRecyclerBinding>inflateInternal(inflater, R.layout.item_table_no_recycler, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ItemTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTableNoRecyclerBinding>inflateInternal(inflater, R.layout.item_table_no_recycler, null, false, component);
  }

  /**
   * The view must be the root of an item_table_no_recycler layout.
   */
  public static ItemTableNoRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableNoRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTableNoRecyclerBinding)bind(component, view, R.layout.item_table_no_recycler);
  }
}
