/*
 * Declares the typed view handles for the member quick-pay dialog layout and the static factories
 * that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_member_quick_pay_new, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. The data binding library then builds the concrete subclass, which fills the
 * final view fields through the protected constructor. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The fields are set once and keep pointing at the
 * views of the hierarchy that was inflated or bound.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Abstract so callers depend on this type while the library supplies the instance;
 * DialogMemberQuickPayNewBindingImpl in this package is the subclass that maps the views.
 */
public abstract class DialogMemberQuickPayNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conInputPayCode;

  @NonNull
  public final ConstraintLayout conScanDefault;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanBg;

  @NonNull
  public final AppCompatImageView ivScanClose;

  @NonNull
  public final AppCompatImageView ivScanLogo;

  @NonNull
  public final AppCompatImageView ivScanMember;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final RoundTextView manualInputCode;

  @NonNull
  public final NumberPadView scanCodeNumPadView;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvScanCode;

  @NonNull
  public final RoundTextView tvScanTip;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpaidAmount;

  /**
   * Only a subclass calls this, passing views already found in the inflated hierarchy in exactly
   * this parameter order; _localFieldCount is how many observable fields the subclass watches, and
   * DialogMemberQuickPayNewBindingImpl passes 0.
   */
  protected DialogMemberQuickPayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conInputPayCode, ConstraintLayout conScanDefault, FrameLayout flRoot,
      AppCompatImageView ivClose, AppCompatImageView ivScanBg, AppCompatImageView ivScanClose,
      AppCompatImageView ivScanLogo, AppCompatImageView ivScanMember, LinearLayout llScanCode,
      RoundTextView manualInputCode, NumberPadView scanCodeNumPadView, RoundTextView tvConfirm,
      AppCompatTextView tvScanCode, RoundTextView tvScanTip, TextView tvScanTitle, TextView tvTitle,
      TextView tvUnpaidAmount) {
    // The superclass must be set up with the root view before the view fields are stored, because
    // it owns the rebind scheduling the subclass uses later.
    super(_bindingComponent, _root, _localFieldCount);
    this.conInputPayCode = conInputPayCode;
    this.conScanDefault = conScanDefault;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivScanBg = ivScanBg;
    this.ivScanClose = ivScanClose;
    this.ivScanLogo = ivScanLogo;
    this.ivScanMember = ivScanMember;
    this.llScanCode = llScanCode;
    this.manualInputCode = manualInputCode;
    this.scanCodeNumPadView = scanCodeNumPadView;
    this.tvConfirm = tvConfirm;
    this.tvScanCode = tvScanCode;
    this.tvScanTip = tvScanTip;
    this.tvScanTitle = tvScanTitle;
    this.tvTitle = tvTitle;
    this.tvUnpaidAmount = tvUnpaidAmount;
  }

  /**
   * Uses the default binding component, so custom binding adapters registered as the default apply
   * to this dialog.
   */
  @NonNull
  public static DialogMemberQuickPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberQuickPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout id.
    return ViewDataBinding.<DialogMemberQuickPayNewBinding>inflateInternal(inflater, R.layout.dialog_member_quick_pay_new, root, attachToRoot, component);
  }

  /**
   * With no parent, the dialog root gets no layout params from a container; the caller must supply
   * them when adding the view.
   */
  @NonNull
  public static DialogMemberQuickPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberQuickPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned hierarchy is detached and owned by the
    // caller.
    return ViewDataBinding.<DialogMemberQuickPayNewBinding>inflateInternal(inflater, R.layout.dialog_member_quick_pay_new, null, false, component);
  }

  /**
   * Expects the root view of a hierarchy already inflated from dialog_member_quick_pay_new, for
   * example a dialog content view inflated without binding.
   */
  public static DialogMemberQuickPayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberQuickPayNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type for the given layout id, so the cast
    // narrows it back to this binding.
    return (DialogMemberQuickPayNewBinding)bind(component, view, R.layout.dialog_member_quick_pay_new);
  }
}
