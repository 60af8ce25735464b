/*
 * Holds typed references to the views of the item_presentation_full_goods_recycler row and to the
 * OrderGoodsModel that row displays. It also offers static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding.inflateInternal or bind with this one layout
 * resource, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass must implement setDetailModel.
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

import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;

public abstract class ItemPresentationFullGoodsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View dashLine;

  @NonNull
  public final AppCompatTextView tvGoodQty;

  @NonNull
  public final AppCompatTextView tvGoodTotalAmount;

  @NonNull
  public final AppCompatTextView tvGoodX;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  /**
   * Bindable backing field for the row's model, returned by getDetailModel; it stays null until
   * setDetailModel runs.
   */
  @Bindable
  protected OrderGoodsModel mDetailModel;

  /**
   * The views arrive already located, in this exact parameter order. Four of them share the
   * AppCompatTextView type, so a swapped argument would still compile but wire a public field to
   * the wrong view.
   */
  protected ItemPresentationFullGoodsRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dashLine, AppCompatTextView tvGoodQty,
      AppCompatTextView tvGoodTotalAmount, AppCompatTextView tvGoodX,
      AppCompatTextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.tvGoodQty = tvGoodQty;
    this.tvGoodTotalAmount = tvGoodTotalAmount;
    this.tvGoodX = tvGoodX;
    this.tvGoodsName = tvGoodsName;
  }

  public abstract void setDetailModel(@Nullable OrderGoodsModel detailModel);

  @Nullable
  public OrderGoodsModel getDetailModel() {
    return mDetailModel;
  }

  @NonNull
  public static ItemPresentationFullGoodsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationFullGoodsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPresentationFullGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_full_goods_recycler, null, false, component);
  }

  @NonNull
  public static ItemPresentationFullGoodsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // A RecyclerView adapter must pass false for attachToRoot, because RecyclerView attaches item
    // views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationFullGoodsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPresentationFullGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_presentation_full_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresentationFullGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentationFullGoodsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (ItemPresentationFullGoodsRecyclerBinding)bind(component, view, R.layout.item_presentation_full_goods_recycler);
  }
}
