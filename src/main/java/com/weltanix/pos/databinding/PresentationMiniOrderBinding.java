/*
 * Declares the data-binding holder for the presentation_mini_order layout. It keeps public
 * references to two ConstraintLayout sections, four divider views, two images, a goods
 * RecyclerView and eight text views, together with a nullable PresentationViewModel variable. The
 * constructor just stores the views it is given. Subclasses implement setViewModel. The static
 * inflate and bind overloads fix the layout id and pass either a caller's component or
 * DataBindingUtil's default one down to ViewDataBinding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.PresentationViewModel;

public abstract class PresentationMiniOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSettle;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView ivFixBanner;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final AppCompatTextView tvCardBalance;

  @NonNull
  public final AppCompatTextView tvCustomer;

  @NonNull
  public final AppCompatTextView tvGoodsQty;

  @NonNull
  public final AppCompatTextView tvNeedPay;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvSettleHint;

  @NonNull
  public final AppCompatTextView tvSettleTitle;

  @NonNull
  public final AppCompatTextView tvShouldPay;

  /**
   * Written only through a subclass's setViewModel and read by getViewModel. It may be null, both
   * before a model is set and when null is passed.
   */
  @Bindable
  protected PresentationViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the view arguments are stored in
   * the order given, with no null checks.
   */
  protected PresentationMiniOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSettle, ConstraintLayout clSmall, View divider,
      View divider1, View divider2, View dividerTop, AppCompatImageView ivFixBanner,
      AppCompatImageView ivLogo, RecyclerView recyclerGoods, AppCompatTextView tvCardBalance,
      AppCompatTextView tvCustomer, AppCompatTextView tvGoodsQty, AppCompatTextView tvNeedPay,
      AppCompatTextView tvPayAmount, AppCompatTextView tvSettleHint,
      AppCompatTextView tvSettleTitle, AppCompatTextView tvShouldPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSettle = clSettle;
    this.clSmall = clSmall;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.ivFixBanner = ivFixBanner;
    this.ivLogo = ivLogo;
    this.recyclerGoods = recyclerGoods;
    this.tvCardBalance = tvCardBalance;
    this.tvCustomer = tvCustomer;
    this.tvGoodsQty = tvGoodsQty;
    this.tvNeedPay = tvNeedPay;
    this.tvPayAmount = tvPayAmount;
    this.tvSettleHint = tvSettleHint;
    this.tvSettleTitle = tvSettleTitle;
    this.tvShouldPay = tvShouldPay;
  }

  public abstract void setViewModel(@Nullable PresentationViewModel viewModel);

  @Nullable
  public PresentationViewModel getViewModel() {
    // Returns whatever was last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static PresentationMiniOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationMiniOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; the layout id is the same one
    // that bind checks.
    return ViewDataBinding.inflateInternal(inflater, R.layout.presentation_mini_order, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationMiniOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationMiniOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned binding's root has no parent.
    return ViewDataBinding.<PresentationMiniOrderBinding>inflateInternal(inflater, R.layout.presentation_mini_order, null, false, component);
  }

  public static PresentationMiniOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationMiniOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching; the view must belong to presentation_mini_order.
    return (PresentationMiniOrderBinding)bind(component, view, R.layout.presentation_mini_order);
  }
}
