/*
 * Holds eleven views of the scan payment dialog layout as public final fields and offers the ways
 * to get a binding for dialog_scan_payment. Every inflate overload ends in inflateInternal with
 * that layout and uses the default DataBindingComponent unless one is given. bind wraps a view
 * already inflated from it. The layout's subclass finds the views and passes them through the
 * protected constructor in a fixed order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for dialog_scan_payment: the scan-code payment dialog (scan view, manual code entry with its number pad); no bindable variables.
 */
public abstract class DialogScanPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conInputPayCode;

  @NonNull
  public final ConstraintLayout conScanDefault;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanClose;

  @NonNull
  public final AppCompatImageView ivScanLogo;

  @NonNull
  public final RoundTextView manualInputCode;

  @NonNull
  public final NumberPadView scanCodeNumPadView;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvScanCode;

  @NonNull
  public final TextView tvUnpaidAmount;

  /**
   * The subclass must pass its views in exactly this parameter order. Several parameters share a
   * type, such as the two ConstraintLayouts, the three image views and the two RoundTextViews, so
   * swapping two of them would assign the wrong view without failing.
   */
  protected DialogScanPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conInputPayCode, ConstraintLayout conScanDefault, FrameLayout flRoot, AppCompatImageView ivClose, AppCompatImageView ivScanClose, AppCompatImageView ivScanLogo, RoundTextView manualInputCode, NumberPadView scanCodeNumPadView, RoundTextView tvConfirm, AppCompatTextView tvScanCode, TextView tvUnpaidAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conInputPayCode = conInputPayCode;
    this.conScanDefault = conScanDefault;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivScanClose = ivScanClose;
    this.ivScanLogo = ivScanLogo;
    this.manualInputCode = manualInputCode;
    this.scanCodeNumPadView = scanCodeNumPadView;
    this.tvConfirm = tvConfirm;
    this.tvScanCode = tvScanCode;
    this.tvUnpaidAmount = tvUnpaidAmount;
  }

  @NonNull
  public static DialogScanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With a null root, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanPaymentBinding>inflateInternal(inflater, R.layout.dialog_scan_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the root itself.
    return ViewDataBinding.<DialogScanPaymentBinding>inflateInternal(inflater, R.layout.dialog_scan_payment, null, false, component);
  }

  public static DialogScanPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when it has one, and otherwise creates one.
    return (DialogScanPaymentBinding)bind(component, view, R.layout.dialog_scan_payment);
  }
}
