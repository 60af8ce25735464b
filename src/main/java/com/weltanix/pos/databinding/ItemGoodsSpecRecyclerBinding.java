/*
 * Declares the binding for one spec row, with name, amount and stock views and two bindable
 * values: a GoodsModel goodItem and a nullable Boolean select. The abstract setters leave dirty
 * tracking and view updates to a subclass. The getters return the last stored values, which are
 * null before any set. The inflate and bind overloads all target item_goods_spec_recycler, using
 * DataBindingUtil's default component when none is passed.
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

import com.weltanix.lib_core.model.goods.GoodsModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemGoodsSpecRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecAmount;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final RoundTextView tvStock;

  @Bindable
  protected GoodsModel mGoodItem;

  /**
   * A Boolean object rather than a primitive, so callers may pass null as well as true or false.
   */
  @Bindable
  protected Boolean mSelect;

  protected ItemGoodsSpecRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSpecAmount, TextView tvSpecName, RoundTextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecAmount = tvSpecAmount;
    this.tvSpecName = tvSpecName;
    this.tvStock = tvStock;
  }

  public abstract void setGoodItem(@Nullable GoodsModel goodItem);

  @Nullable
  public GoodsModel getGoodItem() {
    return mGoodItem;
  }

  public abstract void setSelect(@Nullable Boolean select);

  @Nullable
  public Boolean getSelect() {
    return mSelect;
  }

  /**
   * root may be null. With attachToRoot false, root only supplies layout parameters, and the
   * caller adds the returned row.
   */
  @NonNull
  public static ItemGoodsSpecRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSpecRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSpecRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_spec_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsSpecRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSpecRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSpecRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_spec_recycler, null, false, component);
  }

  public static ItemGoodsSpecRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for the view belongs to the item_goods_spec_recycler
   * layout.
   */
  @Deprecated
  public static ItemGoodsSpecRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsSpecRecyclerBinding)bind(component, view, R.layout.item_goods_spec_recycler);
  }
}
