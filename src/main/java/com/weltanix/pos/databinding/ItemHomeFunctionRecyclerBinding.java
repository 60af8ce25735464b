/*
 * Holds the two views of the home function row, the control button and the order count text. It
 * has no bindable variables, so it only gives typed access to the views. The factories inflate or
 * bind item_home_function_recycler, using the default binding component unless one is passed.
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

public abstract class ItemHomeFunctionRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btnControl;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * _localFieldCount is the number of observed fields, which the concrete binding supplies, and
   * the two views come from its mapped array.
   */
  protected ItemHomeFunctionRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView btnControl, TextView tvOrderCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnControl = btnControl;
    this.tvOrderCount = tvOrderCount;
  }

  @NonNull
  public static ItemHomeFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFunctionRecyclerBinding>inflateInternal(inflater, R.layout.item_home_function_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller has to attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunctionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFunctionRecyclerBinding>inflateInternal(inflater, R.layout.item_home_function_recycler, null, false, component);
  }

  public static ItemHomeFunctionRecyclerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout: the binding is found or created and then cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFunctionRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeFunctionRecyclerBinding)bind(component, view, R.layout.item_home_function_recycler);
  }
}
