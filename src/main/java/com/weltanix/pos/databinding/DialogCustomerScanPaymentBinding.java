/*
 * Exposes a data-binding class for the customer scan-payment dialog layout, with one final
 * reference per identified view, each set once by the protected constructor. Callers either
 * inflate new views from R.layout.dialog_customer_scan_payment or bind a view tree that already
 * exists; both routes go through ViewDataBinding, which builds the concrete subclass and hands it
 * the views. The loading, paying, paid-success, paid-failure, failure and supplement panels are
 * separate containers held only as references, and this class sets no visibility or text on them.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Abstract so that a concrete subclass can supply the views; every field here is final and is
 * assigned only in the constructor.
 */
public abstract class DialogCustomerScanPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clFailure;

  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPaidFailure;

  @NonNull
  public final ConstraintLayout clPaidSuccess;

  @NonNull
  public final RoundConstraintLayout clPaying;

  @NonNull
  public final RoundConstraintLayout clRight;

  @NonNull
  public final RoundConstraintLayout clSupplement;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * A ConstraintLayout Group is not a container: setting its visibility applies that visibility to
   * each view it references.
   */
  @NonNull
  public final Group groupConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFailureLogo;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPayingLogo;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivScanAlipay;

  @NonNull
  public final AppCompatImageView ivScanUnionpay;

  @NonNull
  public final AppCompatImageView ivScanWechat;

  @NonNull
  public final AppCompatImageView ivSupplementLogo;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvFailurePay;

  @NonNull
  public final AppCompatTextView tvHintTitle;

  @NonNull
  public final RoundTextView tvPaidFailure;

  @NonNull
  public final RoundTextView tvPaidSuccess;

  @NonNull
  public final AppCompatTextView tvPayingHint;

  @NonNull
  public final AppCompatImageView tvQrCode;

  @NonNull
  public final RoundTextView tvScanTip;

  @NonNull
  public final RoundTextView tvSupplementNo;

  @NonNull
  public final RoundTextView tvSupplementYes;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleLabel;

  @NonNull
  public final AppCompatTextView tvUnpaidAmount;

  @NonNull
  public final RoundTextView tvUpdateQr;

  protected DialogCustomerScanPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clFailure, RoundConstraintLayout clLeft,
      ConstraintLayout clLoading, ConstraintLayout clPaidFailure, ConstraintLayout clPaidSuccess,
      RoundConstraintLayout clPaying, RoundConstraintLayout clRight,
      RoundConstraintLayout clSupplement, FrameLayout flRoot, Group groupConfirm,
      AppCompatImageView ivClose, AppCompatImageView ivFailureLogo, AppCompatImageView ivLoading,
      AppCompatImageView ivPayingLogo, AppCompatImageView ivQrCode, AppCompatImageView ivScanAlipay,
      AppCompatImageView ivScanUnionpay, AppCompatImageView ivScanWechat,
      AppCompatImageView ivSupplementLogo, AppCompatTextView tvConnect, TextView tvContent,
      RoundTextView tvFailurePay, AppCompatTextView tvHintTitle, RoundTextView tvPaidFailure,
      RoundTextView tvPaidSuccess, AppCompatTextView tvPayingHint, AppCompatImageView tvQrCode,
      RoundTextView tvScanTip, RoundTextView tvSupplementNo, RoundTextView tvSupplementYes,
      AppCompatTextView tvTimer, AppCompatTextView tvTitle, AppCompatTextView tvTitleLabel,
      AppCompatTextView tvUnpaidAmount, RoundTextView tvUpdateQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFailure = clFailure;
    this.clLeft = clLeft;
    this.clLoading = clLoading;
    this.clPaidFailure = clPaidFailure;
    this.clPaidSuccess = clPaidSuccess;
    this.clPaying = clPaying;
    this.clRight = clRight;
    this.clSupplement = clSupplement;
    this.flRoot = flRoot;
    this.groupConfirm = groupConfirm;
    this.ivClose = ivClose;
    this.ivFailureLogo = ivFailureLogo;
    this.ivLoading = ivLoading;
    this.ivPayingLogo = ivPayingLogo;
    this.ivQrCode = ivQrCode;
    this.ivScanAlipay = ivScanAlipay;
    this.ivScanUnionpay = ivScanUnionpay;
    this.ivScanWechat = ivScanWechat;
    this.ivSupplementLogo = ivSupplementLogo;
    this.tvConnect = tvConnect;
    this.tvContent = tvContent;
    this.tvFailurePay = tvFailurePay;
    this.tvHintTitle = tvHintTitle;
    this.tvPaidFailure = tvPaidFailure;
    this.tvPaidSuccess = tvPaidSuccess;
    this.tvPayingHint = tvPayingHint;
    this.tvQrCode = tvQrCode;
    this.tvScanTip = tvScanTip;
    this.tvSupplementNo = tvSupplementNo;
    this.tvSupplementYes = tvSupplementYes;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUnpaidAmount = tvUnpaidAmount;
    this.tvUpdateQr = tvUpdateQr;
  }

  /**
   * Same as the four-argument form but uses DataBindingUtil's default component. When attachToRoot
   * is true the inflated tree is added to root; when it is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogCustomerScanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here. inflateInternal inflates the fixed layout and
   * returns the binding created for its root, typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static DialogCustomerScanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerScanPaymentBinding>inflateInternal(inflater, R.layout.dialog_customer_scan_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static DialogCustomerScanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static DialogCustomerScanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerScanPaymentBinding>inflateInternal(inflater, R.layout.dialog_customer_scan_payment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_customer_scan_payment, using the default
   * component.
   */
  public static DialogCustomerScanPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited three-argument bind returns a plain ViewDataBinding, so it is cast here to this
   * layout's type.
   */
  @Deprecated
  public static DialogCustomerScanPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerScanPaymentBinding)bind(component, view, R.layout.dialog_customer_scan_payment);
  }
}
