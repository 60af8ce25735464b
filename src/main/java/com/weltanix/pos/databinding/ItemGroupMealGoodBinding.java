/*
 * Declares the view fields and the two bindable inputs of the group-meal goods row, and leaves the
 * setters to the concrete binding that reacts to them. Every static factory ends in
 * inflateInternal or bind with the item_group_meal_good layout, using the default binding
 * component unless one is passed in.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.goods.GoodsModel;
import com.weltanix.pos.R;

public abstract class ItemGroupMealGoodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final AppCompatImageView tvGroupMealIconJia;

  @NonNull
  public final AppCompatImageView tvGroupMealIconJian;

  @NonNull
  public final AppCompatTextView tvGroupMealJia;

  @NonNull
  public final AppCompatTextView tvGroupMealJian;

  @NonNull
  public final AppCompatTextView tvMealGoodName;

  @NonNull
  public final AppCompatTextView tvMealGoodPrice;

  @NonNull
  public final AppCompatTextView tvMealGoodUnit;

  @NonNull
  public final View viewHorLine;

  @NonNull
  public final View viewLine;

  /**
   * The getters read this field. Assigning it directly bypasses the dirty flags, so the views
   * would not refresh; go through setGoods instead.
   */
  @Bindable
  protected GoodsModel mGoods;

  /**
   * This is a plain int that getGoodLogo returns, and it stays 0 until setGoodLogo runs.
   */
  @Bindable
  protected int mGoodLogo;

  /**
   * Receives the views that the concrete class pulled out of its mapped binding array.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ItemGroupMealGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBottom, AppCompatImageView tvGroupMealIconJia,
      AppCompatImageView tvGroupMealIconJian, AppCompatTextView tvGroupMealJia,
      AppCompatTextView tvGroupMealJian, AppCompatTextView tvMealGoodName,
      AppCompatTextView tvMealGoodPrice, AppCompatTextView tvMealGoodUnit, View viewHorLine,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottom = conBottom;
    this.tvGroupMealIconJia = tvGroupMealIconJia;
    this.tvGroupMealIconJian = tvGroupMealIconJian;
    this.tvGroupMealJia = tvGroupMealJia;
    this.tvGroupMealJian = tvGroupMealJian;
    this.tvMealGoodName = tvMealGoodName;
    this.tvMealGoodPrice = tvMealGoodPrice;
    this.tvMealGoodUnit = tvMealGoodUnit;
    this.viewHorLine = viewHorLine;
    this.viewLine = viewLine;
  }

  public abstract void setGoods(@Nullable GoodsModel goods);

  @Nullable
  public GoodsModel getGoods() {
    return mGoods;
  }

  public abstract void setGoodLogo(int goodLogo);

  public int getGoodLogo() {
    return mGoodLogo;
  }

  @NonNull
  public static ItemGroupMealGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated four-argument overload is still the one
    // that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMealGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMealGoodBinding>inflateInternal(inflater, R.layout.item_group_meal_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMealGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMealGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemGroupMealGoodBinding>inflateInternal(inflater, R.layout.item_group_meal_good, null, false, component);
  }

  public static ItemGroupMealGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMealGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for an already inflated view of this layout, and the cast
    // narrows it to this type.
    return (ItemGroupMealGoodBinding)bind(component, view, R.layout.item_group_meal_good);
  }
}
