/*
 * Declares the six typed view fields of the customer scan close confirm dialog as an abstract
 * data-binding class. Every inflate and bind overload passes the call on to the data-binding
 * library with this dialog's layout id. A concrete subclass fills the fields through the protected
 * constructor, after the library has located the views.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogCustomerScanCloseConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clFailure;

  @NonNull
  public final RoundConstraintLayout clSupplement;

  @NonNull
  public final AppCompatImageView ivSupplementLogo;

  @NonNull
  public final RoundTextView tvClose;

  @NonNull
  public final RoundTextView tvPaidFailure;

  @NonNull
  public final RoundTextView tvPaidSuccess;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The views
   * arrive already found and cast, so this constructor only stores them.
   */
  protected DialogCustomerScanCloseConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clFailure, RoundConstraintLayout clSupplement,
      AppCompatImageView ivSupplementLogo, RoundTextView tvClose, RoundTextView tvPaidFailure,
      RoundTextView tvPaidSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFailure = clFailure;
    this.clSupplement = clSupplement;
    this.ivSupplementLogo = ivSupplementLogo;
    this.tvClose = tvClose;
    this.tvPaidFailure = tvPaidFailure;
    this.tvPaidSuccess = tvPaidSuccess;
  }

  @NonNull
  public static DialogCustomerScanCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads supply DataBindingUtil's default component, so a component
    // installed there applies to every binding created through them.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerScanCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library associates
    // with it. The explicit type argument makes that result come back as this class, whichever
    // subclass the library chose.
    return ViewDataBinding.<DialogCustomerScanCloseConfirmBinding>inflateInternal(inflater, R.layout.dialog_customer_scan_close_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCustomerScanCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomerScanCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attaching; the caller must place
    // the root view itself.
    return ViewDataBinding.<DialogCustomerScanCloseConfirmBinding>inflateInternal(inflater, R.layout.dialog_customer_scan_close_confirm, null, false, component);
  }

  public static DialogCustomerScanCloseConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerScanCloseConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for the existing view using this layout id and
    // returns the base type, hence the cast to this class.
    return (DialogCustomerScanCloseConfirmBinding)bind(component, view, R.layout.dialog_customer_scan_close_confirm);
  }
}
