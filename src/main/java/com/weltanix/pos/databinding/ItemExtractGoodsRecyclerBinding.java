/*
 * Binding for a goods row. It holds four text views and a bindable OrderGoodsModel, which
 * ItemExtractGoodsRecyclerBindingImpl turns into text. setGoods is abstract so that the subclass
 * can raise its dirty flag and schedule a rebind. getGoods returns whatever was last set,
 * including null. The static factories mirror one another: overloads without a component take
 * DataBindingUtil's default and forward, and all of them end in inflateInternal or bind with
 * R.layout.item_extract_goods_recycler.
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

public abstract class ItemExtractGoodsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsUnit;

  @NonNull
  public final AppCompatTextView tvQty;

  @NonNull
  public final AppCompatTextView tvSaleUnit;

  /**
   * Written only through setGoods. That setter also passes this property's id to
   * notifyPropertyChanged.
   */
  @Bindable
  protected OrderGoodsModel mGoods;

  /**
   * Views arrive in the order name, unit, quantity, sale unit. The subclass picks them from its
   * bindings array by index, so any reordering here must be matched there.
   */
  protected ItemExtractGoodsRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvGoodsName, AppCompatTextView tvGoodsUnit,
      AppCompatTextView tvQty, AppCompatTextView tvSaleUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsUnit = tvGoodsUnit;
    this.tvQty = tvQty;
    this.tvSaleUnit = tvSaleUnit;
  }

  /**
   * Null is accepted. The subclass then writes null text to each bound view.
   */
  public abstract void setGoods(@Nullable OrderGoodsModel goods);

  @Nullable
  public OrderGoodsModel getGoods() {
    // Returns the stored reference, not a copy.
    return mGoods;
  }

  @NonNull
  public static ItemExtractGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. inflateInternal inflates the layout and
    // returns the binding for its root.
    return ViewDataBinding.<ItemExtractGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_extract_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtractGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row comes back detached.
    return ViewDataBinding.<ItemExtractGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_extract_goods_recycler, null, false, component);
  }

  public static ItemExtractGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtractGoodsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.item_extract_goods_recycler.
    return (ItemExtractGoodsRecyclerBinding)bind(component, view, R.layout.item_extract_goods_recycler);
  }
}
