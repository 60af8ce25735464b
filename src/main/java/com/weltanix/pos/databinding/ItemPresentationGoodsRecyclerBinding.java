/*
 * Holds typed references to the divider and the text views of the item_presentation_goods_recycler
 * row. It also holds the row's two bindable inputs, a GoodsType and an OrderGoodsModel. Static
 * factories inflate or bind that layout, and all of them end in ViewDataBinding.inflateInternal or
 * bind with this one layout resource. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements both setters and decides
 * which views each input updates.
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

import com.weltanix.lib_core.enums.GoodsType;
import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;

public abstract class ItemPresentationGoodsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View dashLine;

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
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPracticeName;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvSideDishPrice;

  @NonNull
  public final AppCompatTextView tvStdUnit;

  /**
   * Bindable input returned by getGoodType; it stays null until setGoodType is called.
   */
  @Bindable
  protected GoodsType mGoodType;

  /**
   * Row model read by the subclass when it rebinds; it may be null.
   */
  @Bindable
  protected OrderGoodsModel mDetailModel;

  /**
   * The views arrive already located, in this exact order. Every view after dashLine is an
   * AppCompatTextView, so a swapped argument would still compile but point a public field at the
   * wrong view.
   */
  protected ItemPresentationGoodsRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dashLine, AppCompatTextView tvGoodQty,
      AppCompatTextView tvGoodTotalPrice, AppCompatTextView tvGoodX,
      AppCompatTextView tvGoodsCoupon, AppCompatTextView tvGoodsFeed,
      AppCompatTextView tvGoodsGift, AppCompatTextView tvGoodsName,
      AppCompatTextView tvPracticeName, AppCompatTextView tvRemark,
      AppCompatTextView tvSideDishPrice, AppCompatTextView tvStdUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.tvGoodQty = tvGoodQty;
    this.tvGoodTotalPrice = tvGoodTotalPrice;
    this.tvGoodX = tvGoodX;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsFeed = tvGoodsFeed;
    this.tvGoodsGift = tvGoodsGift;
    this.tvGoodsName = tvGoodsName;
    this.tvPracticeName = tvPracticeName;
    this.tvRemark = tvRemark;
    this.tvSideDishPrice = tvSideDishPrice;
    this.tvStdUnit = tvStdUnit;
  }

  /**
   * Abstract, so the concrete binding decides how a new goods type is recorded and whether it
   * causes a rebind.
   */
  public abstract void setGoodType(@Nullable GoodsType goodType);

  @Nullable
  public GoodsType getGoodType() {
    return mGoodType;
  }

  public abstract void setDetailModel(@Nullable OrderGoodsModel detailModel);

  @Nullable
  public OrderGoodsModel getDetailModel() {
    return mDetailModel;
  }

  @NonNull
  public static ItemPresentationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemPresentationGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_goods_recycler, null, false, component);
  }

  @NonNull
  public static ItemPresentationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Pass false for attachToRoot inside a RecyclerView adapter, because RecyclerView attaches
    // item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root immediately.
    return ViewDataBinding.<ItemPresentationGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresentationGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationGoodsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return (ItemPresentationGoodsRecyclerBinding)bind(component, view, R.layout.item_presentation_goods_recycler);
  }
}
