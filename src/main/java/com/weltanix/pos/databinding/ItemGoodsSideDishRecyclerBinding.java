/*
 * Declares the binding type for the item_goods_side_dish_recycler layout. Its row has two
 * dividers, add and subtract buttons, and amount, count and name texts. The row is driven by an
 * OrderGoodsModel and a Boolean visibleAdd, each held in a bindable field that a subclass must
 * update through its setter. The static inflate and bind factories resolve that layout id through
 * ViewDataBinding, with or without a parent and with the default or a given component.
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
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemGoodsSideDishRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final TextView tvPracticeAmount;

  @NonNull
  public final RoundTextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final RoundTextView tvSub;

  /**
   * Null until setGoods is called.
   */
  @Bindable
  protected OrderGoodsModel mGoods;

  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mVisibleAdd;

  /**
   * The views come from the subclass's mapping step. The local field count tells ViewDataBinding
   * how many observable fields it may track.
   */
  protected ItemGoodsSideDishRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, RoundTextView tvAdd,
      TextView tvPracticeAmount, RoundTextView tvPracticeCount, TextView tvPracticeName,
      RoundTextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.tvAdd = tvAdd;
    this.tvPracticeAmount = tvPracticeAmount;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeName = tvPracticeName;
    this.tvSub = tvSub;
  }

  public abstract void setGoods(OrderGoodsModel goods);

  public OrderGoodsModel getGoods() {
    return mGoods;
  }

  /**
   * Implementations store the value and schedule a rebind. The getter returns it unchanged,
   * including null.
   */
  public abstract void setVisibleAdd(Boolean visibleAdd);

  public Boolean getVisibleAdd() {
    return mVisibleAdd;
  }

  @NonNull
  public static ItemGoodsSideDishRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSideDishRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_goods_side_dish_recycler. With attachToRoot true the row is added to root.
    return ViewDataBinding.<ItemGoodsSideDishRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_side_dish_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsSideDishRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSideDishRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemGoodsSideDishRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_side_dish_recycler, null, false, component);
  }

  public static ItemGoodsSideDishRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSideDishRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from item_goods_side_dish_recycler instead of creating one.
    return (ItemGoodsSideDishRecyclerBinding)bind(component, view, R.layout.item_goods_side_dish_recycler);
  }
}
