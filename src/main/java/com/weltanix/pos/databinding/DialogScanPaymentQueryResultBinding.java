/*
 * Exposes the views of the dialog_scan_payment_query_result layout as typed final fields, and
 * offers static ways to get a binding for that layout. The inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, while bind wraps a tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. The protected constructor fills the fields once;
 * DialogScanPaymentQueryResultBindingImpl calls it with views cast from its mapped array. Nothing
 * here holds data or reacts to changes, so callers drive the dialog by reading and changing these
 * views directly.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Abstract, so a binding of this type comes from a subclass, and callers use the static factories
 * below rather than a constructor.
 */
public abstract class DialogScanPaymentQueryResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clFailure;

  @NonNull
  public final RoundConstraintLayout clPaidFailure;

  @NonNull
  public final RoundConstraintLayout clPaidSuccess;

  @NonNull
  public final RoundConstraintLayout clPaidTimeout;

  @NonNull
  public final RoundConstraintLayout clPaying;

  @NonNull
  public final RoundConstraintLayout clSupplement;

  @NonNull
  public final AppCompatTextView empty;

  /**
   * Both Group fields are ConstraintLayout Groups, which apply their visibility to every view they
   * reference, so one call shows or hides a set of views together.
   */
  @NonNull
  public final Group groupConfirm;

  @NonNull
  public final Group groupPayingSuccess;

  @NonNull
  public final AppCompatImageView ivFailureLogo;

  @NonNull
  public final AppCompatImageView ivPayingLogo;

  @NonNull
  public final AppCompatImageView ivSupplementLogo;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final RoundTextView tvFailurePay;

  @NonNull
  public final AppCompatTextView tvHintTitle;

  @NonNull
  public final RoundTextView tvPaidFailure;

  @NonNull
  public final AppCompatTextView tvPaidFailureLabel;

  @NonNull
  public final RoundTextView tvPaidSuccess;

  @NonNull
  public final RoundTextView tvPaidTimeout;

  @NonNull
  public final AppCompatTextView tvPayingHint;

  @NonNull
  public final RoundTextView tvSupplementNo;

  @NonNull
  public final RoundTextView tvSupplementYes;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Fields are taken by position, so the parameter order must match the order of the subclass's
   * casts. _localFieldCount goes to ViewDataBinding as the number of observed fields, and the
   * subclass passes 0.
   */
  protected DialogScanPaymentQueryResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clFailure, RoundConstraintLayout clPaidFailure,
      RoundConstraintLayout clPaidSuccess, RoundConstraintLayout clPaidTimeout,
      RoundConstraintLayout clPaying, RoundConstraintLayout clSupplement,
      AppCompatTextView empty, Group groupConfirm, Group groupPayingSuccess,
      AppCompatImageView ivFailureLogo, AppCompatImageView ivPayingLogo,
      AppCompatImageView ivSupplementLogo, AppCompatTextView tvConnect,
      RoundTextView tvFailurePay, AppCompatTextView tvHintTitle, RoundTextView tvPaidFailure,
      AppCompatTextView tvPaidFailureLabel, RoundTextView tvPaidSuccess,
      RoundTextView tvPaidTimeout, AppCompatTextView tvPayingHint, RoundTextView tvSupplementNo,
      RoundTextView tvSupplementYes, AppCompatTextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFailure = clFailure;
    this.clPaidFailure = clPaidFailure;
    this.clPaidSuccess = clPaidSuccess;
    this.clPaidTimeout = clPaidTimeout;
    this.clPaying = clPaying;
    this.clSupplement = clSupplement;
    this.empty = empty;
    this.groupConfirm = groupConfirm;
    this.groupPayingSuccess = groupPayingSuccess;
    this.ivFailureLogo = ivFailureLogo;
    this.ivPayingLogo = ivPayingLogo;
    this.ivSupplementLogo = ivSupplementLogo;
    this.tvConnect = tvConnect;
    this.tvFailurePay = tvFailurePay;
    this.tvHintTitle = tvHintTitle;
    this.tvPaidFailure = tvPaidFailure;
    this.tvPaidFailureLabel = tvPaidFailureLabel;
    this.tvPaidSuccess = tvPaidSuccess;
    this.tvPaidTimeout = tvPaidTimeout;
    this.tvPayingHint = tvPayingHint;
    this.tvSupplementNo = tvSupplementNo;
    this.tvSupplementYes = tvSupplementYes;
    this.tvTimer = tvTimer;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the new tree to root, while false uses root
   * only for layout parameters, and a null root supplies none.
   */
  @NonNull
  public static DialogScanPaymentQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPaymentQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanPaymentQueryResultBinding>inflateInternal(inflater, R.layout.dialog_scan_payment_query_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static DialogScanPaymentQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPaymentQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanPaymentQueryResultBinding>inflateInternal(inflater, R.layout.dialog_scan_payment_query_result, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, passing the default component along.
   */
  @NonNull
  public static DialogScanPaymentQueryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPaymentQueryResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; this method itself does not check
    // which layout the view came from.
    return (DialogScanPaymentQueryResultBinding)bind(component, view, R.layout.dialog_scan_payment_query_result);
  }
}
