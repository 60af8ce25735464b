/*
 * Defines the typed view holder for the member panel layout: its views are exposed as final
 * fields, and it holds one OrderViewModel variable that a subclass must push into those views. The
 * static inflate overloads create the view hierarchy from R.layout.layout_main_member through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * The overloads that take no component fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take an Object component. setOrderViewModel is abstract;
 * LayoutMainMemberBindingImpl supplies the logic that stores the model and schedules a rebind.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.OrderViewModel;

@SuppressWarnings("unchecked")
public abstract class LayoutMainMemberBinding extends ViewDataBinding {

  @NonNull
  public final Flow flowContent;

  @NonNull
  public final AppCompatImageView ivMemberLogo;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceName;

  @NonNull
  public final RoundTextView tvLogoutMember;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvMemberName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointName;

  /**
   * Written by the subclass setter and read back by getOrderViewModel; it stays null until a model
   * is set, and the subclass then treats the panel as having no card info.
   */
  @Bindable
  protected OrderViewModel mOrderViewModel;

  /**
   * The subclass resolves every view from the layout before calling this constructor.
   * _localFieldCount is the number of observables it tracks; the Impl passes 1, for the
   * memberCardInfo LiveData.
   */
  protected LayoutMainMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flowContent, AppCompatImageView ivMemberLogo, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceName, RoundTextView tvLogoutMember, AppCompatTextView tvMember,
      AppCompatTextView tvMemberName, AppCompatTextView tvPoint, AppCompatTextView tvPointName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowContent = flowContent;
    this.ivMemberLogo = ivMemberLogo;
    this.tvBalance = tvBalance;
    this.tvBalanceName = tvBalanceName;
    this.tvLogoutMember = tvLogoutMember;
    this.tvMember = tvMember;
    this.tvMemberName = tvMemberName;
    this.tvPoint = tvPoint;
    this.tvPointName = tvPointName;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind, so the views only
   * change on the next binding pass and not inside this call.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  @NonNull
  public static LayoutMainMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static LayoutMainMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root, when given, only
    // supplies layout params and the caller adds the view itself.
    return ViewDataBinding.<LayoutMainMemberBinding>inflateInternal(inflater, R.layout.layout_main_member, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static LayoutMainMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<LayoutMainMemberBinding>inflateInternal(inflater, R.layout.layout_main_member, null, false, component);
  }

  public static LayoutMainMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static LayoutMainMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_main_member; the component is passed
    // first, as ViewDataBinding.bind expects.
    return (LayoutMainMemberBinding)bind(component, view, R.layout.layout_main_member);
  }
}
