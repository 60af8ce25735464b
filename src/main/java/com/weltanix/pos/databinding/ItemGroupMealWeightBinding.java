/*
 * Declares the three text views and the bindable order-line model of the group-meal weight row;
 * the concrete subclass implements setDetailModel and fills the views. Every factory resolves to
 * the item_group_meal_weight layout, using the default binding component unless one is given.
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

import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;

public abstract class ItemGroupMealWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoodListName;

  @NonNull
  public final TextView tvGoodListQty;

  @NonNull
  public final TextView tvGoodListSaleAmount;

  /**
   * getDetailModel reads this field. Assigning it directly skips the dirty flag, so the texts
   * would not refresh.
   */
  @Bindable
  protected OrderGoodsModel mDetailModel;

  protected ItemGroupMealWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGoodListName, TextView tvGoodListQty, TextView tvGoodListSaleAmount) {
    // _localFieldCount is the number of observed fields the concrete binding passes up; the three
    // views come from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodListName = tvGoodListName;
    this.tvGoodListQty = tvGoodListQty;
    this.tvGoodListSaleAmount = tvGoodListSaleAmount;
  }

  public abstract void setDetailModel(@Nullable OrderGoodsModel detailModel);

  @Nullable
  public OrderGoodsModel getDetailModel() {
    return mDetailModel;
  }

  @NonNull
  public static ItemGroupMealWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMealWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemGroupMealWeightBinding>inflateInternal(inflater, R.layout.item_group_meal_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMealWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMealWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMealWeightBinding>inflateInternal(inflater, R.layout.item_group_meal_weight, null, false, component);
  }

  public static ItemGroupMealWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMealWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, and narrows it to
    // this type.
    return (ItemGroupMealWeightBinding)bind(component, view, R.layout.item_group_meal_weight);
  }
}
