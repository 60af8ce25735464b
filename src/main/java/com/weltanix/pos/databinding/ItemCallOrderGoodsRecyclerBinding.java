/*
 * Exposes the views of the item_call_order_goods_recycler layout as final fields, along with two
 * bindable inputs for one row of an order goods list: an OrderGoods and a GoodsType. Callers get
 * an instance through inflate or bind and pass data through the abstract setters. A concrete
 * subclass then turns those values into view state. The inflate and bind overloads that take no
 * component forward to the ones that take DataBindingUtil's default component. As a result, every
 * path ends in inflateInternal or bind with the same layout id.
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
import com.weltanix.lib_data.remote.entity.OrderGoods;
import com.weltanix.pos.R;

/**
 * The class is abstract because the setters are supplied by a subclass. The getters here only
 * return the protected fields those setters write.
 */
public abstract class ItemCallOrderGoodsRecyclerBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the views passed in.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final Flow flowName;

  @NonNull
  public final AppCompatTextView tvGoodQty;

  @NonNull
  public final AppCompatTextView tvGoodTotalPrice;

  @NonNull
  public final AppCompatTextView tvGoodX;

  @NonNull
  public final AppCompatTextView tvGoodsFeed;

  @NonNull
  public final AppCompatTextView tvGoodsGift;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvPracticeName;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvSideDishPrice;

  @NonNull
  public final AppCompatTextView tvStdUnit;

  /**
   * Returned by getGoodType. It is meant to be written through setGoodType rather than assigned
   * directly.
   */
  @Bindable
  protected GoodsType mGoodType;

  /**
   * Returned by getGoods. Changing it through setGoods rather than directly is what lets the
   * subclass schedule a rebind.
   */
  @Bindable
  protected OrderGoods mGoods;

  /**
   * Receives views already located in the inflated tree. The subclass must pass them in exactly
   * this parameter order, because each argument is stored into the field at the same position.
   */
  protected ItemCallOrderGoodsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashLine, Flow flowName, AppCompatTextView tvGoodQty, AppCompatTextView tvGoodTotalPrice,
      AppCompatTextView tvGoodX, AppCompatTextView tvGoodsFeed, AppCompatTextView tvGoodsGift,
      AppCompatTextView tvGoodsName, AppCompatTextView tvIndex, AppCompatTextView tvPracticeName,
      AppCompatTextView tvRemark, AppCompatTextView tvSideDishPrice, AppCompatTextView tvStdUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.flowName = flowName;
    this.tvGoodQty = tvGoodQty;
    this.tvGoodTotalPrice = tvGoodTotalPrice;
    this.tvGoodX = tvGoodX;
    this.tvGoodsFeed = tvGoodsFeed;
    this.tvGoodsGift = tvGoodsGift;
    this.tvGoodsName = tvGoodsName;
    this.tvIndex = tvIndex;
    this.tvPracticeName = tvPracticeName;
    this.tvRemark = tvRemark;
    this.tvSideDishPrice = tvSideDishPrice;
    this.tvStdUnit = tvStdUnit;
  }

  public abstract void setGoodType(@Nullable GoodsType goodType);

  @Nullable
  public GoodsType getGoodType() {
    return mGoodType;
  }

  public abstract void setGoods(@Nullable OrderGoods goods);

  @Nullable
  public OrderGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemCallOrderGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallOrderGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCallOrderGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_call_order_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallOrderGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallOrderGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCallOrderGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_call_order_goods_recycler, null, false, component);
  }

  public static ItemCallOrderGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallOrderGoodsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_call_order_goods_recycler layout, which is
    // the layout id passed to bind.
    return (ItemCallOrderGoodsRecyclerBinding)bind(component, view, R.layout.item_call_order_goods_recycler);
  }
}
