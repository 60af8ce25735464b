/*
 * Exposes the divider, flow helper, logo and name views of the item_bottom_pay_recycler layout
 * together with two nullable Boolean variables, settle and showDivider, that decide how the row
 * looks. The setters are abstract so the concrete binding can record which value changed and
 * schedule a rebind, while the getters here only return the stored fields. Instances come from the
 * inflate overloads, which all inflate R.layout.item_bottom_pay_recycler, or from bind on a view
 * already inflated from that layout.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemBottomPayRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Null until set; the concrete binding treats null as false when it rebinds.
   */
  @Bindable
  protected Boolean mSettle;

  /**
   * Also null until set, and likewise read as false on rebind.
   */
  @Bindable
  protected Boolean mShowDivider;

  /**
   * The four views arrive already located by ItemBottomPayRecyclerBindingImpl and are fixed once
   * assigned.
   */
  protected ItemBottomPayRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Flow flow, AppCompatImageView ivLogo,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flow = flow;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the value in mSettle and schedules a rebind, so the views change on
   * the next rebind pass, not during this call.
   */
  public abstract void setSettle(@Nullable Boolean settle);

  @Nullable
  public Boolean getSettle() {
    return mSettle;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static ItemBottomPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters; the root is added to it only when attachToParent is
    // true.
    return ViewDataBinding.<ItemBottomPayRecyclerBinding>inflateInternal(inflater, R.layout.item_bottom_pay_recycler, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBottomPayRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomPayRecyclerBinding>inflateInternal(inflater, R.layout.item_bottom_pay_recycler, null, false, component);
  }

  public static ItemBottomPayRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomPayRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_bottom_pay_recycler on the given view and narrows the
    // result to this type.
    return (ItemBottomPayRecyclerBinding)bind(component, view, R.layout.item_bottom_pay_recycler);
  }
}
