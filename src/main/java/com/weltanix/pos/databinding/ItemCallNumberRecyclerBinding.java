/*
 * Gives typed access to the views of one item_call_number_recycler row: business name, pick-up
 * code and time texts, three numbered goods slots of name, unit and quantity, and the round text
 * views tvCall, tvCallAgain and tvPick. Three variables feed it, a CallOrder, a nullable
 * pickupSwitch and an int type, each kept in a protected field that the concrete setters fill and
 * the getters here return. Rows are created through the inflate overloads or by bind on a view
 * already inflated from that layout, every path using R.layout.item_call_number_recycler.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_data.remote.entity.CallOrder;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemCallNumberRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Flow flow;

  @NonNull
  public final View split;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final RoundTextView tvCall;

  @NonNull
  public final RoundTextView tvCallAgain;

  @NonNull
  public final AppCompatTextView tvGoodsName1;

  @NonNull
  public final AppCompatTextView tvGoodsName2;

  @NonNull
  public final AppCompatTextView tvGoodsName3;

  @NonNull
  public final AppCompatTextView tvGoodsQty1;

  @NonNull
  public final AppCompatTextView tvGoodsQty2;

  @NonNull
  public final AppCompatTextView tvGoodsQty3;

  @NonNull
  public final AppCompatTextView tvGoodsUnit1;

  @NonNull
  public final AppCompatTextView tvGoodsUnit2;

  @NonNull
  public final AppCompatTextView tvGoodsUnit3;

  @NonNull
  public final RoundTextView tvPick;

  @NonNull
  public final AppCompatTextView tvPickCode;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * May be null; the concrete binding then writes null text for the business name and pick-up
   * code.
   */
  @Bindable
  protected CallOrder mOrder;

  /**
   * Null counts as false when the concrete binding works out the pick view's visibility.
   */
  @Bindable
  protected Boolean mPickupSwitch;

  /**
   * Primitive, so it starts at 0; the concrete binding gives special treatment only to the values
   * 1 and 2.
   */
  @Bindable
  protected int mType;

  /**
   * Each goods slot is a separate name, quantity and unit view numbered 1 to 3, and all views
   * arrive already located by ItemCallNumberRecyclerBindingImpl.
   */
  protected ItemCallNumberRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, Flow flow, View split,
      AppCompatTextView tvBusiness, RoundTextView tvCall, RoundTextView tvCallAgain,
      AppCompatTextView tvGoodsName1, AppCompatTextView tvGoodsName2,
      AppCompatTextView tvGoodsName3, AppCompatTextView tvGoodsQty1, AppCompatTextView tvGoodsQty2,
      AppCompatTextView tvGoodsQty3, AppCompatTextView tvGoodsUnit1,
      AppCompatTextView tvGoodsUnit2, AppCompatTextView tvGoodsUnit3, RoundTextView tvPick,
      AppCompatTextView tvPickCode, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flow = flow;
    this.split = split;
    this.tvBusiness = tvBusiness;
    this.tvCall = tvCall;
    this.tvCallAgain = tvCallAgain;
    this.tvGoodsName1 = tvGoodsName1;
    this.tvGoodsName2 = tvGoodsName2;
    this.tvGoodsName3 = tvGoodsName3;
    this.tvGoodsQty1 = tvGoodsQty1;
    this.tvGoodsQty2 = tvGoodsQty2;
    this.tvGoodsQty3 = tvGoodsQty3;
    this.tvGoodsUnit1 = tvGoodsUnit1;
    this.tvGoodsUnit2 = tvGoodsUnit2;
    this.tvGoodsUnit3 = tvGoodsUnit3;
    this.tvPick = tvPick;
    this.tvPickCode = tvPickCode;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the order and schedules a rebind, so the texts change on the next
   * rebind pass, not during this call.
   */
  public abstract void setOrder(@Nullable CallOrder order);

  @Nullable
  public CallOrder getOrder() {
    return mOrder;
  }

  public abstract void setPickupSwitch(@Nullable Boolean pickupSwitch);

  @Nullable
  public Boolean getPickupSwitch() {
    return mPickupSwitch;
  }

  /**
   * Takes an int, so an Integer passed through setVariable is unboxed before this call.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ItemCallNumberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallNumberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters; the root is added to it only when attachToParent is
    // true.
    return ViewDataBinding.<ItemCallNumberRecyclerBinding>inflateInternal(inflater, R.layout.item_call_number_recycler, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCallNumberRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallNumberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemCallNumberRecyclerBinding>inflateInternal(inflater, R.layout.item_call_number_recycler, null, false, component);
  }

  public static ItemCallNumberRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallNumberRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_call_number_recycler on the given view and narrows
    // the result to this type.
    return (ItemCallNumberRecyclerBinding)bind(component, view, R.layout.item_call_number_recycler);
  }
}
