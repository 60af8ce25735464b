/*
 * Typed handle for an order row layout. It exposes twelve views and a bindable OrderModel. The
 * views are a rounded root container, the amount, a delete button, the time, the table and order
 * numbers, and two sets of goods name, unit and quantity. setOrder is abstract, and
 * ItemExtractOrderRecyclerBindingImpl implements it by flagging the change and requesting a
 * rebind. getOrder returns the last value set, null included. Factory overloads without a
 * component fetch DataBindingUtil's default component and forward to the ones that take it. They
 * finish in inflateInternal or bind with R.layout.item_extract_order_recycler.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.order.OrderModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemExtractOrderRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvAmount;

  /**
   * A RoundTextView rather than a plain text view, so callers can use that class's own API on it.
   */
  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvGoodsName1;

  @NonNull
  public final AppCompatTextView tvGoodsName2;

  @NonNull
  public final AppCompatTextView tvGoodsQty1;

  @NonNull
  public final AppCompatTextView tvGoodsQty2;

  @NonNull
  public final AppCompatTextView tvGoodsUnit1;

  @NonNull
  public final AppCompatTextView tvGoodsUnit2;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  /**
   * Declared as a plain TextView, unlike its AppCompat neighbours, so the cast in the subclass
   * must use that type.
   */
  @NonNull
  public final TextView tvTableNo;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Written only through setOrder. A null value is allowed and leads to a null amount being bound.
   */
  @Bindable
  protected OrderModel mOrder;

  /**
   * Twelve views arrive in this fixed order. The subclass takes each one from a specific bindings
   * index, so the parameter order and those indices must change together.
   */
  protected ItemExtractOrderRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clRoot, AppCompatTextView tvAmount,
      RoundTextView tvDelete, AppCompatTextView tvGoodsName1, AppCompatTextView tvGoodsName2,
      AppCompatTextView tvGoodsQty1, AppCompatTextView tvGoodsQty2,
      AppCompatTextView tvGoodsUnit1, AppCompatTextView tvGoodsUnit2,
      AppCompatTextView tvOrderNo, TextView tvTableNo, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvAmount = tvAmount;
    this.tvDelete = tvDelete;
    this.tvGoodsName1 = tvGoodsName1;
    this.tvGoodsName2 = tvGoodsName2;
    this.tvGoodsQty1 = tvGoodsQty1;
    this.tvGoodsQty2 = tvGoodsQty2;
    this.tvGoodsUnit1 = tvGoodsUnit1;
    this.tvGoodsUnit2 = tvGoodsUnit2;
    this.tvOrderNo = tvOrderNo;
    this.tvTableNo = tvTableNo;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the order, raises its dirty flag, notifies the property and requests
   * a rebind.
   */
  public abstract void setOrder(@Nullable OrderModel order);

  @Nullable
  public OrderModel getOrder() {
    // Returns the stored reference itself, or null when no order has been set.
    return mOrder;
  }

  @NonNull
  public static ItemExtractOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, together with the order row layout
    // id.
    return ViewDataBinding.<ItemExtractOrderRecyclerBinding>inflateInternal(inflater, R.layout.item_extract_order_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtractOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row is returned detached.
    return ViewDataBinding.<ItemExtractOrderRecyclerBinding>inflateInternal(inflater, R.layout.item_extract_order_recycler, null, false, component);
  }

  public static ItemExtractOrderRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtractOrderRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.item_extract_order_recycler.
    return (ItemExtractOrderRecyclerBinding)bind(component, view, R.layout.item_extract_order_recycler);
  }
}
