/*
 * Holds typed references to the amount and name text views of the item_presentation_pay_recycler
 * row and to the ExecutePromotion it displays. Static factories inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout resource, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * must implement setSubject.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_data.remote.entity.ExecutePromotion;
import com.weltanix.pos.R;

public abstract class ItemPresentationPayRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSubjectAmount;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  /**
   * Bindable backing field returned by getSubject; it stays null until setSubject runs.
   */
  @Bindable
  protected ExecutePromotion mSubject;

  /**
   * The two views arrive already located and in this order. Both share a type, so swapping the
   * arguments would compile but swap the public fields.
   */
  protected ItemPresentationPayRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvSubjectAmount, AppCompatTextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubjectAmount = tvSubjectAmount;
    this.tvSubjectName = tvSubjectName;
  }

  public abstract void setSubject(@Nullable ExecutePromotion subject);

  @Nullable
  public ExecutePromotion getSubject() {
    return mSubject;
  }

  @NonNull
  public static ItemPresentationPayRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the returned root view itself.
    return ViewDataBinding.<ItemPresentationPayRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_pay_recycler, null, false, component);
  }

  @NonNull
  public static ItemPresentationPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Pass false for attachToRoot inside a RecyclerView adapter, because RecyclerView attaches
    // item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationPayRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresentationPayRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_pay_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresentationPayRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationPayRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return (ItemPresentationPayRecyclerBinding)bind(component, view, R.layout.item_presentation_pay_recycler);
  }
}
