/*
 * Declares typed references to the views of the dialog_alter_password layout, plus one bindable
 * String, isShortAccount, on top of ViewDataBinding. The getter reads the protected field
 * directly, while the setter is abstract and left to the concrete subclass. Static inflate and
 * bind methods name the layout resource and let the data binding library create and cast the
 * binding. When no component is given, they use DataBindingUtil's default component.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundLinearLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogAlterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCheckPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundLinearLayout llConfirm;

  @NonNull
  public final RoundLinearLayout llNew;

  @NonNull
  public final RoundLinearLayout llOld;

  @NonNull
  public final AppCompatTextView passwordHint;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected String mIsShortAccount;

  /**
   * The three password fields, three RoundLinearLayouts and two buttons arrive already cast, and
   * this constructor only stores them.
   */
  protected DialogAlterPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCheckPassword, AppCompatEditText etNewPassword,
      AppCompatEditText etOldPassword, Guideline guideline, AppCompatImageView ivClose,
      RoundLinearLayout llConfirm, RoundLinearLayout llNew, RoundLinearLayout llOld,
      AppCompatTextView passwordHint, RoundTextView tvCancel, RoundTextView tvConfirm,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCheckPassword = etCheckPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.llConfirm = llConfirm;
    this.llNew = llNew;
    this.llOld = llOld;
    this.passwordHint = passwordHint;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete subclass, which decides how the value reaches mIsShortAccount and the
   * views.
   */
  public abstract void setIsShortAccount(@Nullable String isShortAccount);

  @Nullable
  public String getIsShortAccount() {
    // Returns the field as is, which stays null until something assigns it.
    return mIsShortAccount;
  }

  @NonNull
  public static DialogAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<DialogAlterPasswordBinding>inflateInternal(inflater, R.layout.dialog_alter_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogAlterPasswordBinding>inflateInternal(inflater, R.layout.dialog_alter_password, null, false, component);
  }

  public static DialogAlterPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlterPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding the library creates for this layout id is of this
    // type.
    return (DialogAlterPasswordBinding)bind(component, view, R.layout.dialog_alter_password);
  }
}
