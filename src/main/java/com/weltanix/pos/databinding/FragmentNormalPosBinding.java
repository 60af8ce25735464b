/*
 * Gives typed access to fragment_normal_pos, which has two constraint containers and three nested
 * bindings for included layouts: a left shop panel, a right content panel and a right pay panel.
 * It also holds two view-model variables. Callers get an instance through inflate or bind, then
 * supply the view models through the abstract setters that the subclass implements; the getters
 * only return the stored references. Each nested binding is its own binding object, so the views
 * inside an included layout are reached through it rather than through fields of this class.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class FragmentNormalPosBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conRight;

  /**
   * Binding of the included left shop layout; its views and its own variables are reached through
   * this object.
   */
  @NonNull
  public final LayoutNormalMainLeftShopBinding layoutLeftShop;

  @NonNull
  public final LayoutNormalMainRightContentBinding layoutRightContent;

  @NonNull
  public final LayoutNormalMainRightPayBinding layoutRightPay;

  @Bindable
  protected NormalMainViewModel mViewModel;

  @Bindable
  protected OrderViewModel mOrderViewModel;

  protected FragmentNormalPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conContent, ConstraintLayout conRight,
      LayoutNormalMainLeftShopBinding layoutLeftShop,
      LayoutNormalMainRightContentBinding layoutRightContent,
      LayoutNormalMainRightPayBinding layoutRightPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conContent = conContent;
    this.conRight = conRight;
    this.layoutLeftShop = layoutLeftShop;
    this.layoutRightContent = layoutRightContent;
    this.layoutRightPay = layoutRightPay;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the model marks anything dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);

  @Nullable
  public NormalMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the concrete subclass; getOrderViewModel returns whatever that implementation stores.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root.
   */
  @NonNull
  public static FragmentNormalPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal; the shorter overloads use DataBindingUtil's
   * default component.
   */
  @Deprecated
  @NonNull
  public static FragmentNormalPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalPosBinding>inflateInternal(inflater, R.layout.fragment_normal_pos, null, false, component);
  }

  @NonNull
  public static FragmentNormalPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalPosBinding>inflateInternal(inflater, R.layout.fragment_normal_pos, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already built from fragment_normal_pos instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentNormalPosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalPosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNormalPosBinding)bind(component, view, R.layout.fragment_normal_pos);
  }
}
