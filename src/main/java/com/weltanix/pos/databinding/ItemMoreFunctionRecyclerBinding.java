/*
 * Gives typed access to the two views of the item_more_function_recycler row, a RoundTextView
 * button and a count TextView, and offers static factories that create the binding. Each overload
 * without a component forwards to its component overload with DataBindingUtil's default component.
 * That overload then calls ViewDataBinding.inflateInternal with the row's layout id, while bind
 * wraps a view that is already inflated.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_more_function_recycler: a function button with its count badge; no bindable variables.
 */
public abstract class ItemMoreFunctionRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btnControl;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * Views arrive already found, in the order a concrete subclass passes them; the fields are
   * final, so each view stays fixed for the life of the binding.
   */
  protected ItemMoreFunctionRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView btnControl, TextView tvOrderCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnControl = btnControl;
    this.tvOrderCount = tvOrderCount;
  }

  @NonNull
  public static ItemMoreFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView pass false for attachToRoot, since the list attaches rows itself; root
    // then only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreFunctionRecyclerBinding>inflateInternal(inflater, R.layout.item_more_function_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes have nothing to resolve against and are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreFunctionRecyclerBinding>inflateInternal(inflater, R.layout.item_more_function_recycler, null, false, component);
  }

  public static ItemMoreFunctionRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreFunctionRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so view must be the root of an
    // item_more_function_recycler layout for this cast to hold.
    return (ItemMoreFunctionRecyclerBinding)bind(component, view, R.layout.item_more_function_recycler);
  }
}
