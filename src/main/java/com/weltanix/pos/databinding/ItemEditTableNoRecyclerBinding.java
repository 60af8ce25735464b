/*
 * Gives typed access to a layout with a single AppCompatEditText, etTableNo, and static factories
 * that either inflate R.layout.item_edit_table_no_recycler or bind a view that was already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Every path therefore ends in inflateInternal or bind
 * with the same layout id. ItemEditTableNoRecyclerBindingImpl supplies the view through the
 * constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemEditTableNoRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etTableNo;

  /**
   * _localFieldCount goes straight to ViewDataBinding. etTableNo must be the edit text taken from
   * the inflated tree, because the field is final and marked NonNull.
   */
  protected ItemEditTableNoRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etTableNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTableNo = etTableNo;
  }

  @NonNull
  public static ItemEditTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through unchanged, so the caller decides whether
    // the new row is added to root.
    return ViewDataBinding.<ItemEditTableNoRecyclerBinding>inflateInternal(inflater, R.layout.item_edit_table_no_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditTableNoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<ItemEditTableNoRecyclerBinding>inflateInternal(inflater, R.layout.item_edit_table_no_recycler, null, false, component);
  }

  public static ItemEditTableNoRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditTableNoRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view has to come from this same layout id.
    return (ItemEditTableNoRecyclerBinding)bind(component, view, R.layout.item_edit_table_no_recycler);
  }
}
