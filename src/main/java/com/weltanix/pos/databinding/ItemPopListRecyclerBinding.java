/*
 * Declares the binding for the item_pop_list_recycler layout, whose only view is the text view
 * tvName. It holds no bindable variables. Its static inflate and bind methods create the binding
 * or attach it to an existing view through DataBindingUtil, using the default component unless one
 * is given.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemPopListRecyclerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  /**
   * The implementing class passes in the view mapped to slot 0, which is the layout's root.
   */
  protected ItemPopListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull

  public static ItemPopListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemPopListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemPopListRecyclerBinding>inflateInternal(inflater, R.layout.item_pop_list_recycler, root, attachToRoot, component);
  }

  @NonNull

  public static ItemPopListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemPopListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so LayoutInflater ignores its
    // root layout params.
    return ViewDataBinding.<ItemPopListRecyclerBinding>inflateInternal(inflater, R.layout.item_pop_list_recycler, null, false, component);
  }

  public static ItemPopListRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopListRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ItemPopListRecyclerBinding)bind(component, view, R.layout.item_pop_list_recycler);
  }
}
