/*
 * Declares the typed view references and three bindable inputs of the
 * item_add_combination_goods_recycler layout: a goods model, a selected count, and a flag that
 * shows the count controls. Callers create it through inflate or bind, then push data through
 * setItem, setGoodCount and setVisibleCount. The concrete subclass stores each value, marks it
 * dirty, and recomputes the affected views on the next rebind. The getters only return the stored
 * fields, so each stays null until its setter has run. The view fields are final and assigned in
 * the constructor, so they can be read right after inflation.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

import java.math.BigDecimal;

public abstract class ItemAddCombinationGoodsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow flowContent;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSoldOut;

  @NonNull
  public final AppCompatImageView ivPractice;

  @NonNull
  public final AppCompatImageView ivSoldOut;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddPrice;

  @NonNull
  public final AppCompatTextView tvAddPriceLabel;

  @NonNull
  public final RoundTextView tvGoodQty;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsStock;

  @NonNull
  public final AppCompatTextView tvGoodsStock1;

  @NonNull
  public final RoundTextView tvSoldOut;

  @NonNull
  public final RoundTextView tvSub;

  /**
   * Goods model that supplies the row's name, sale unit, extra price, stock text and practice
   * icon.
   */
  @Bindable
  protected OrderGoodsModel mItem;

  /**
   * Selected quantity; the subclass compares it with zero and treats null as zero.
   */
  @Bindable
  protected BigDecimal mGoodCount;

  /**
   * Boxed flag; null is unboxed to false when the views are updated.
   */
  @Bindable
  protected Boolean mVisibleCount;

  /**
   * Stores the fifteen views in the order the subclass passes them, so this parameter order must
   * match the casts made there.
   */
  protected ItemAddCombinationGoodsRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1,
      androidx.constraintlayout.helper.widget.Flow flowContent,
      androidx.constraintlayout.widget.Group groupSoldOut, AppCompatImageView ivPractice,
      AppCompatImageView ivSoldOut, RoundTextView tvAdd, AppCompatTextView tvAddPrice,
      AppCompatTextView tvAddPriceLabel, RoundTextView tvGoodQty, AppCompatTextView tvGoodsName,
      AppCompatTextView tvGoodsStock, AppCompatTextView tvGoodsStock1, RoundTextView tvSoldOut,
      RoundTextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.flowContent = flowContent;
    this.groupSoldOut = groupSoldOut;
    this.ivPractice = ivPractice;
    this.ivSoldOut = ivSoldOut;
    this.tvAdd = tvAdd;
    this.tvAddPrice = tvAddPrice;
    this.tvAddPriceLabel = tvAddPriceLabel;
    this.tvGoodQty = tvGoodQty;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsStock = tvGoodsStock;
    this.tvGoodsStock1 = tvGoodsStock1;
    this.tvSoldOut = tvSoldOut;
    this.tvSub = tvSub;
  }

  /**
   * Implementations record the value and request a rebind; the views change only when bindings
   * next execute, not during this call.
   */
  public abstract void setItem(@Nullable OrderGoodsModel item);

  @Nullable
  public OrderGoodsModel getItem() {
    return mItem;
  }

  public abstract void setGoodCount(@Nullable BigDecimal goodCount);

  @Nullable
  public BigDecimal getGoodCount() {
    return mGoodCount;
  }

  public abstract void setVisibleCount(@Nullable Boolean visibleCount);

  @Nullable
  public Boolean getVisibleCount() {
    return mVisibleCount;
  }

  @NonNull
  public static ItemAddCombinationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component instead of taking an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCombinationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddCombinationGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_add_combination_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCombinationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCombinationGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemAddCombinationGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_add_combination_goods_recycler, null, false, component);
  }

  public static ItemAddCombinationGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCombinationGoodsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated root; the cast assumes the view came from this layout.
    return (ItemAddCombinationGoodsRecyclerBinding)bind(component, view, R.layout.item_add_combination_goods_recycler);
  }
}
