/*
 * Declares the typed binding for one practice detail row. It exposes the amount, count and name
 * views as public fields, plus a bindable PracticeModel whose setter a subclass must implement.
 * Instances come from the static inflate and bind methods. Each non-deprecated overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and every one of them uses
 * the item_all_practice_detail_recycler layout.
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

import com.weltanix.lib_core.model.goods.PracticeModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemAllPracticeDetailRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPracticeAmount;

  @NonNull
  public final RoundTextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeName;

  /**
   * getPracticeItem and the subclass's executeBindings read this field. Only the subclass setter,
   * which assigns it, also marks it dirty and schedules a rebind.
   */
  @Bindable
  protected PracticeModel mPracticeItem;

  /**
   * The views are passed in already located, in the order amount, count, name. _localFieldCount
   * sets how many observable fields the base class tracks.
   */
  protected ItemAllPracticeDetailRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPracticeAmount, RoundTextView tvPracticeCount,
      TextView tvPracticeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPracticeAmount = tvPracticeAmount;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeName = tvPracticeName;
  }

  public abstract void setPracticeItem(@Nullable PracticeModel practiceItem);

  @Nullable
  public PracticeModel getPracticeItem() {
    return mPracticeItem;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only provides the layout
   * parameters.
   */
  @NonNull
  public static ItemAllPracticeDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllPracticeDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllPracticeDetailRecyclerBinding>inflateInternal(inflater, R.layout.item_all_practice_detail_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllPracticeDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllPracticeDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllPracticeDetailRecyclerBinding>inflateInternal(inflater, R.layout.item_all_practice_detail_recycler, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ItemAllPracticeDetailRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllPracticeDetailRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAllPracticeDetailRecyclerBinding)bind(component, view, R.layout.item_all_practice_detail_recycler);
  }
}
