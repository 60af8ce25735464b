/*
 * Declares a handle to each view of the presentation_order layout, plus one view-model slot, and
 * leaves the binding logic to a concrete subclass. The constructor receives every view already
 * resolved and stores each in a public final field, so callers reach views directly through this
 * object. Static inflate and bind methods create or attach an instance through the data binding
 * library, all keyed to R.layout.presentation_order. The forms without a component pass
 * DataBindingUtil's default one. The view model goes in through the abstract setViewModel and
 * comes back out through getViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.AutoImageCarouselView;
import com.weltanix.pos.view.JzvdStdFullscreen;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.PresentationViewModel;

public abstract class PresentationOrderBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned exactly once in the constructor, so working with a
   * different view tree means creating a new binding rather than reassigning fields.
   */
  @NonNull
  public final RoundConstraintLayout clCustomerLoading;

  @NonNull
  public final ConstraintLayout clCustomerPay;

  @NonNull
  public final RoundConstraintLayout clCustomerPaying;

  @NonNull
  public final RoundConstraintLayout clFailure;

  @NonNull
  public final ConstraintLayout clFull;

  @NonNull
  public final ConstraintLayout clFullGoods;

  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final RoundConstraintLayout clRight;

  @NonNull
  public final RoundConstraintLayout clScanLoading;

  @NonNull
  public final RoundConstraintLayout clShopPay;

  @NonNull
  public final RoundConstraintLayout clSmall;

  @NonNull
  public final RoundConstraintLayout clSuccess;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * toggling this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupFull;

  @NonNull
  public final AutoImageCarouselView ivBanner;

  @NonNull
  public final AppCompatImageView ivFailureLogo;

  @NonNull
  public final AppCompatImageView ivFinishPay;

  @NonNull
  public final AppCompatImageView ivFixBanner;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPayingLogo;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivScanAlipay;

  @NonNull
  public final AppCompatImageView ivScanBg;

  @NonNull
  public final AppCompatImageView ivScanLoading;

  @NonNull
  public final AppCompatImageView ivScanUnionpay;

  @NonNull
  public final AppCompatImageView ivScanWechat;

  @NonNull
  public final AppCompatImageView ivShopScanAlipay;

  @NonNull
  public final AppCompatImageView ivShopScanUnionpay;

  @NonNull
  public final AppCompatImageView ivShopScanWechat;

  @NonNull
  public final JzvdStdFullscreen jzVideo;

  @NonNull
  public final RecyclerView recyclerFullGoods;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final RecyclerView recyclerPayment;

  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountLabel;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvFullDiscount;

  @NonNull
  public final AppCompatTextView tvFullDiscountLabel;

  @NonNull
  public final AppCompatTextView tvFullGoodsAmount;

  @NonNull
  public final AppCompatTextView tvFullGoodsQty;

  @NonNull
  public final AppCompatTextView tvFullShouldPay;

  @NonNull
  public final AppCompatTextView tvFullShouldPayLabel;

  @NonNull
  public final AppCompatTextView tvGoodsAmount;

  @NonNull
  public final AppCompatTextView tvGoodsLabel;

  @NonNull
  public final AppCompatTextView tvGoodsQty;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvPayLabel;

  @NonNull
  public final AppCompatTextView tvPayingHint;

  @NonNull
  public final AppCompatImageView tvQrCode;

  @NonNull
  public final AppCompatTextView tvScanLoadingLabel;

  @NonNull
  public final RoundTextView tvScanTip;

  @NonNull
  public final RoundTextView tvShopScanTip;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvShouldPay;

  @NonNull
  public final AppCompatTextView tvShouldPayLabel;

  @NonNull
  public final AppCompatTextView tvTipActualPay;

  @NonNull
  public final AppCompatTextView tvTipActualPayLabel;

  @NonNull
  public final AppCompatTextView tvTipChangeAmount;

  @NonNull
  public final AppCompatTextView tvTipDiscount;

  @NonNull
  public final AppCompatTextView tvTipDiscountLabel;

  @NonNull
  public final AppCompatTextView tvTipOrderQty;

  @NonNull
  public final AppCompatTextView tvTipShouldPay;

  @NonNull
  public final AppCompatTextView tvTipShouldPayLabel;

  @NonNull
  public final AppCompatTextView tvTipTotalAmount;

  @NonNull
  public final AppCompatTextView tvTipWipeLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Holds the view model the subclass binds from. It stays null until setViewModel stores a value,
   * and it is protected so the subclass can write it directly.
   */
  @Bindable
  protected PresentationViewModel mViewModel;

  /**
   * A subclass must pass views in exactly this parameter order. A view passed in the wrong
   * position lands in the wrong field, or fails the subclass's cast before it arrives here.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected PresentationOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clCustomerLoading, ConstraintLayout clCustomerPay,
      RoundConstraintLayout clCustomerPaying, RoundConstraintLayout clFailure,
      ConstraintLayout clFull, ConstraintLayout clFullGoods, RoundConstraintLayout clLeft,
      RoundConstraintLayout clRight, RoundConstraintLayout clScanLoading,
      RoundConstraintLayout clShopPay, RoundConstraintLayout clSmall,
      RoundConstraintLayout clSuccess, View divider, View divider1, Group groupFull,
      AutoImageCarouselView ivBanner, AppCompatImageView ivFailureLogo,
      AppCompatImageView ivFinishPay, AppCompatImageView ivFixBanner, AppCompatImageView ivLoading,
      AppCompatImageView ivPayingLogo, AppCompatImageView ivQrCode, AppCompatImageView ivScanAlipay,
      AppCompatImageView ivScanBg, AppCompatImageView ivScanLoading,
      AppCompatImageView ivScanUnionpay, AppCompatImageView ivScanWechat,
      AppCompatImageView ivShopScanAlipay, AppCompatImageView ivShopScanUnionpay,
      AppCompatImageView ivShopScanWechat, JzvdStdFullscreen jzVideo,
      RecyclerView recyclerFullGoods, RecyclerView recyclerGoods, RecyclerView recyclerPayment,
      View split1, View split2, TextView tvContent, AppCompatTextView tvDiscount,
      AppCompatTextView tvDiscountLabel, AppCompatTextView tvFailure, AppCompatTextView tvFinish,
      AppCompatTextView tvFullDiscount, AppCompatTextView tvFullDiscountLabel,
      AppCompatTextView tvFullGoodsAmount, AppCompatTextView tvFullGoodsQty,
      AppCompatTextView tvFullShouldPay, AppCompatTextView tvFullShouldPayLabel,
      AppCompatTextView tvGoodsAmount, AppCompatTextView tvGoodsLabel,
      AppCompatTextView tvGoodsQty, AppCompatTextView tvOrderNo, AppCompatTextView tvPayLabel,
      AppCompatTextView tvPayingHint, AppCompatImageView tvQrCode,
      AppCompatTextView tvScanLoadingLabel, RoundTextView tvScanTip, RoundTextView tvShopScanTip,
      AppCompatTextView tvShopTitle, AppCompatTextView tvShouldPay,
      AppCompatTextView tvShouldPayLabel, AppCompatTextView tvTipActualPay,
      AppCompatTextView tvTipActualPayLabel, AppCompatTextView tvTipChangeAmount,
      AppCompatTextView tvTipDiscount, AppCompatTextView tvTipDiscountLabel,
      AppCompatTextView tvTipOrderQty, AppCompatTextView tvTipShouldPay,
      AppCompatTextView tvTipShouldPayLabel, AppCompatTextView tvTipTotalAmount,
      AppCompatTextView tvTipWipeLabel, AppCompatTextView tvTitle, AppCompatTextView tvWelcome) {
    // Only the component, root and observed-field count go to ViewDataBinding; every other
    // argument is just stored in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustomerLoading = clCustomerLoading;
    this.clCustomerPay = clCustomerPay;
    this.clCustomerPaying = clCustomerPaying;
    this.clFailure = clFailure;
    this.clFull = clFull;
    this.clFullGoods = clFullGoods;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.clScanLoading = clScanLoading;
    this.clShopPay = clShopPay;
    this.clSmall = clSmall;
    this.clSuccess = clSuccess;
    this.divider = divider;
    this.divider1 = divider1;
    this.groupFull = groupFull;
    this.ivBanner = ivBanner;
    this.ivFailureLogo = ivFailureLogo;
    this.ivFinishPay = ivFinishPay;
    this.ivFixBanner = ivFixBanner;
    this.ivLoading = ivLoading;
    this.ivPayingLogo = ivPayingLogo;
    this.ivQrCode = ivQrCode;
    this.ivScanAlipay = ivScanAlipay;
    this.ivScanBg = ivScanBg;
    this.ivScanLoading = ivScanLoading;
    this.ivScanUnionpay = ivScanUnionpay;
    this.ivScanWechat = ivScanWechat;
    this.ivShopScanAlipay = ivShopScanAlipay;
    this.ivShopScanUnionpay = ivShopScanUnionpay;
    this.ivShopScanWechat = ivShopScanWechat;
    this.jzVideo = jzVideo;
    this.recyclerFullGoods = recyclerFullGoods;
    this.recyclerGoods = recyclerGoods;
    this.recyclerPayment = recyclerPayment;
    this.split1 = split1;
    this.split2 = split2;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvFailure = tvFailure;
    this.tvFinish = tvFinish;
    this.tvFullDiscount = tvFullDiscount;
    this.tvFullDiscountLabel = tvFullDiscountLabel;
    this.tvFullGoodsAmount = tvFullGoodsAmount;
    this.tvFullGoodsQty = tvFullGoodsQty;
    this.tvFullShouldPay = tvFullShouldPay;
    this.tvFullShouldPayLabel = tvFullShouldPayLabel;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsLabel = tvGoodsLabel;
    this.tvGoodsQty = tvGoodsQty;
    this.tvOrderNo = tvOrderNo;
    this.tvPayLabel = tvPayLabel;
    this.tvPayingHint = tvPayingHint;
    this.tvQrCode = tvQrCode;
    this.tvScanLoadingLabel = tvScanLoadingLabel;
    this.tvScanTip = tvScanTip;
    this.tvShopScanTip = tvShopScanTip;
    this.tvShopTitle = tvShopTitle;
    this.tvShouldPay = tvShouldPay;
    this.tvShouldPayLabel = tvShouldPayLabel;
    this.tvTipActualPay = tvTipActualPay;
    this.tvTipActualPayLabel = tvTipActualPayLabel;
    this.tvTipChangeAmount = tvTipChangeAmount;
    this.tvTipDiscount = tvTipDiscount;
    this.tvTipDiscountLabel = tvTipDiscountLabel;
    this.tvTipOrderQty = tvTipOrderQty;
    this.tvTipShouldPay = tvTipShouldPay;
    this.tvTipShouldPayLabel = tvTipShouldPayLabel;
    this.tvTipTotalAmount = tvTipTotalAmount;
    this.tvTipWipeLabel = tvTipWipeLabel;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setViewModel(@Nullable PresentationViewModel viewModel);

  @Nullable
  public PresentationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PresentationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so any component installed there globally
    // applies to this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept an explicit component. The non-deprecated forms above and below
   * reach the same inflateInternal call with the default component filled in.
   */
  @NonNull
  @Deprecated
  public static PresentationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.presentation_order and returns the binding for the new tree. With
    // attachToRoot false the view is not added to root, but root still supplies the layout params
    // for the inflated root.
    return ViewDataBinding.<PresentationOrderBinding>inflateInternal(inflater, R.layout.presentation_order, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the component overload below, with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without parent layout params.
    // The caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<PresentationOrderBinding>inflateInternal(inflater, R.layout.presentation_order, null, false, component);
  }

  @NonNull
  public static PresentationOrderBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that already exists, such as one inflated elsewhere, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from presentation_order, since the layout id passed
    // here tells the base bind which binding class to build.
    return (PresentationOrderBinding)bind(component, view, R.layout.presentation_order);
  }
}
