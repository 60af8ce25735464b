/*
 * Holds typed references to the image, title, message and confirm views of the
 * dialog_payment_error layout, and offers static factories that inflate that layout or attach to
 * an existing view through the data binding library. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads hand the
 * layout id to ViewDataBinding, and a concrete subclass such as DialogPaymentErrorBindingImpl
 * fills the four fields through the protected constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogPaymentErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPaymentError;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding, and each view is
   * stored as given with no null check, so the caller must pass views taken from this layout.
   */
  protected DialogPaymentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPaymentError, RoundTextView tvConfirm, AppCompatTextView tvMessage,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentError = ivPaymentError;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_payment_error into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<DialogPaymentErrorBinding>inflateInternal(inflater, R.layout.dialog_payment_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is inflated without a parent, so no parent layout
    // params apply until it is added somewhere.
    return ViewDataBinding.<DialogPaymentErrorBinding>inflateInternal(inflater, R.layout.dialog_payment_error, null, false, component);
  }

  public static DialogPaymentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_payment_error; the base bind resolves the
    // binding for that layout id.
    return (DialogPaymentErrorBinding)bind(component, view, R.layout.dialog_payment_error);
  }
}
