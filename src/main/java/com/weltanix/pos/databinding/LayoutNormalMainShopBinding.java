/*
 * Holds typed references to the views of the shop layout: a goods RecyclerView, two image views,
 * several text views and a nullable OrderViewModel slot. It also provides static factories that
 * inflate R.layout.layout_normal_main_shop or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and passes the
 * default component from DataBindingUtil when the caller gives none. setOrderViewModel is
 * abstract, so a concrete class supplies both the view lookup through the protected constructor
 * and the push of model values into the views.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class LayoutNormalMainShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyShop;

  @NonNull
  public final AppCompatImageView ivFinishPay;

  @NonNull
  public final RecyclerView recyclerGood;

  @NonNull
  public final AppCompatTextView tvFinishLastOrder;

  @NonNull
  public final AppCompatTextView tvLastOrderChange;

  @NonNull
  public final AppCompatTextView tvLastOrderChangeAmount;

  @NonNull
  public final AppCompatTextView tvLastOrderReceive;

  @NonNull
  public final AppCompatTextView tvLastOrderReceiveAmount;

  @NonNull
  public final AppCompatTextView tvLastOrderTotal;

  @NonNull
  public final AppCompatTextView tvLastOrderTotalAmount;

  @NonNull
  public final TextView tvOrderRemark;

  /**
   * Holds the current model, which may be null and is returned as is by getOrderViewModel. Only
   * the implementing setter writes it.
   */
  @Bindable
  protected OrderViewModel mOrderViewModel;

  protected LayoutNormalMainShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyShop, AppCompatImageView ivFinishPay, RecyclerView recyclerGood,
      AppCompatTextView tvFinishLastOrder, AppCompatTextView tvLastOrderChange,
      AppCompatTextView tvLastOrderChangeAmount, AppCompatTextView tvLastOrderReceive,
      AppCompatTextView tvLastOrderReceiveAmount, AppCompatTextView tvLastOrderTotal,
      AppCompatTextView tvLastOrderTotalAmount, TextView tvOrderRemark) {
    // Records the component, root and observed field count before storing the views, which arrive
    // already resolved and cast by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyShop = ivEmptyShop;
    this.ivFinishPay = ivFinishPay;
    this.recyclerGood = recyclerGood;
    this.tvFinishLastOrder = tvFinishLastOrder;
    this.tvLastOrderChange = tvLastOrderChange;
    this.tvLastOrderChangeAmount = tvLastOrderChangeAmount;
    this.tvLastOrderReceive = tvLastOrderReceive;
    this.tvLastOrderReceiveAmount = tvLastOrderReceiveAmount;
    this.tvLastOrderTotal = tvLastOrderTotal;
    this.tvLastOrderTotalAmount = tvLastOrderTotalAmount;
    this.tvOrderRemark = tvOrderRemark;
  }

  /**
   * The implementing class defines when the views pick up the new model.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  @NonNull
  public static LayoutNormalMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_normal_main_shop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNormalMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<LayoutNormalMainShopBinding>inflateInternal(inflater, R.layout.layout_normal_main_shop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_normal_main_shop, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNormalMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNormalMainShopBinding>inflateInternal(inflater, R.layout.layout_normal_main_shop, null, false, component);
  }

  public static LayoutNormalMainShopBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNormalMainShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_normal_main_shop, because bind is
    // given that layout id to choose the binding class.
    return (LayoutNormalMainShopBinding)bind(component, view, R.layout.layout_normal_main_shop);
  }
}
