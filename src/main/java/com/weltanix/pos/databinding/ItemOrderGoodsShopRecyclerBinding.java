/*
 * Describes the goods row of an order list with nineteen views and three bindable values,
 * detailModel, GoodType and select. The views range from name, quantity and price texts to two
 * RoundTextView badges, a Flow helper and a dash line. Callers inflate or bind the row through the
 * static factories, then supply data through the three setters. The setters are abstract, so a
 * concrete subclass implements them, and the getters read the protected fields directly.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.enums.GoodsType;
import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_order_goods_shop_recycler: one goods row of the order list, bound from detailModel; select marks the chosen row.
 */
public abstract class ItemOrderGoodsShopRecyclerBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dashLine;

  /**
   * A ConstraintLayout Flow helper: it arranges the views it references in a line or wraps them,
   * and draws nothing itself.
   */
  @NonNull
  public final Flow flowPracticeDish;

  @NonNull
  public final AppCompatTextView tvChangeGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodQty;

  @NonNull
  public final AppCompatTextView tvGoodTotalPrice;

  @NonNull
  public final AppCompatTextView tvGoodX;

  @NonNull
  public final AppCompatTextView tvGoodsCoupon;

  @NonNull
  public final AppCompatTextView tvGoodsFeed;

  @NonNull
  public final AppCompatTextView tvGoodsGift;

  @NonNull
  public final AppCompatTextView tvGoodsMade;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsTakeaway;

  @NonNull
  public final AppCompatTextView tvGoodsTemp;

  /**
   * tvNeedPractice and tvNeedSideDish are the two RoundTextView fields; every other text field is
   * an AppCompatTextView.
   */
  @NonNull
  public final RoundTextView tvNeedPractice;

  @NonNull
  public final RoundTextView tvNeedSideDish;

  @NonNull
  public final AppCompatTextView tvPracticeName;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvSideDishPrice;

  @NonNull
  public final AppCompatTextView tvStdUnit;

  /**
   * The two object fields hold null until their setters run.
   */
  @Bindable
  protected GoodsType mGoodType;

  @Bindable
  protected OrderGoodsModel mDetailModel;

  /**
   * A primitive, so it starts false and can never be null, unlike the other two bindable fields.
   */
  @Bindable
  protected boolean mSelect;

  /**
   * Views are passed in the alphabetical order of the field names. A subclass must keep this
   * order, because two swapped AppCompatTextView arguments would still compile and fill the wrong
   * fields.
   */
  protected ItemOrderGoodsShopRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, View dashLine, Flow flowPracticeDish, AppCompatTextView tvChangeGoodsPrice, AppCompatTextView tvGoodQty, AppCompatTextView tvGoodTotalPrice, AppCompatTextView tvGoodX, AppCompatTextView tvGoodsCoupon, AppCompatTextView tvGoodsFeed, AppCompatTextView tvGoodsGift, AppCompatTextView tvGoodsMade, AppCompatTextView tvGoodsName, AppCompatTextView tvGoodsTakeaway, AppCompatTextView tvGoodsTemp, RoundTextView tvNeedPractice, RoundTextView tvNeedSideDish, AppCompatTextView tvPracticeName, AppCompatTextView tvRemark, AppCompatTextView tvSideDishPrice, AppCompatTextView tvStdUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.flowPracticeDish = flowPracticeDish;
    this.tvChangeGoodsPrice = tvChangeGoodsPrice;
    this.tvGoodQty = tvGoodQty;
    this.tvGoodTotalPrice = tvGoodTotalPrice;
    this.tvGoodX = tvGoodX;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsFeed = tvGoodsFeed;
    this.tvGoodsGift = tvGoodsGift;
    this.tvGoodsMade = tvGoodsMade;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTakeaway = tvGoodsTakeaway;
    this.tvGoodsTemp = tvGoodsTemp;
    this.tvNeedPractice = tvNeedPractice;
    this.tvNeedSideDish = tvNeedSideDish;
    this.tvPracticeName = tvPracticeName;
    this.tvRemark = tvRemark;
    this.tvSideDishPrice = tvSideDishPrice;
    this.tvStdUnit = tvStdUnit;
  }

  /**
   * The parameter name starts with a capital letter, matching the variable name GoodType; null is
   * accepted.
   */
  public abstract void setGoodType(@Nullable GoodsType GoodType);

  @Nullable
  public GoodsType getGoodType() {
    // Returns the field as last stored, which may be newer than what the views show if no pass has
    // run since.
    return mGoodType;
  }

  public abstract void setDetailModel(@Nullable OrderGoodsModel detailModel);

  @Nullable
  public OrderGoodsModel getDetailModel() {
    return mDetailModel;
  }

  /**
   * Takes a primitive, so select cannot be cleared to null; pass false instead.
   */
  public abstract void setSelect(boolean select);

  public boolean getSelect() {
    return mSelect;
  }

  @NonNull
  public static ItemOrderGoodsShopRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView pass false for attachToRoot, since the list attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGoodsShopRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderGoodsShopRecyclerBinding>inflateInternal(inflater, R.layout.item_order_goods_shop_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderGoodsShopRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGoodsShopRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row's root layout_ attributes are not applied.
    return ViewDataBinding.<ItemOrderGoodsShopRecyclerBinding>inflateInternal(inflater, R.layout.item_order_goods_shop_recycler, null, false, component);
  }

  public static ItemOrderGoodsShopRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderGoodsShopRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type, so view must be the root of an
    // item_order_goods_shop_recycler layout.
    return (ItemOrderGoodsShopRecyclerBinding)bind(component, view, R.layout.item_order_goods_shop_recycler);
  }
}
