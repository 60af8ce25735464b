/*
 * Abstract data-binding holder for the dialog_member_login layout: it exposes eleven views as
 * final fields plus one bindable variable, the MemberLoginDialog. A subclass assigns the variable
 * through setDialog and callers read it with getDialog. Instances come from inflate, which goes
 * through ViewDataBinding.inflateInternal with R.layout.dialog_member_login, or from bind on an
 * existing view; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.weltanix.pos.ui.dialog.MemberLoginDialog;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogMemberLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conPad;

  @NonNull
  public final AppCompatTextView etMember;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanLogo;

  @NonNull
  public final LinearLayout llClearInput;

  @NonNull
  public final RoundConstraintLayout llInputMember;

  @NonNull
  public final NumberPadView npv;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MemberLoginDialog mDialog;

  /**
   * An implementation must pass the views in this exact parameter order, since each is assigned by
   * position.
   */
  protected DialogMemberLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conPad, AppCompatTextView etMember, AppCompatImageView ivClose,
      AppCompatImageView ivScanLogo, LinearLayout llClearInput,
      RoundConstraintLayout llInputMember, NumberPadView npv, RecyclerView recyclerMember,
      RoundTextView tvCancel, RoundTextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conPad = conPad;
    this.etMember = etMember;
    this.ivClose = ivClose;
    this.ivScanLogo = ivScanLogo;
    this.llClearInput = llClearInput;
    this.llInputMember = llInputMember;
    this.npv = npv;
    this.recyclerMember = recyclerMember;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the implementing class; this class holds only the field and its getter.
   */
  public abstract void setDialog(@Nullable MemberLoginDialog dialog);

  @Nullable
  public MemberLoginDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<DialogMemberLoginBinding>inflateInternal(inflater, R.layout.dialog_member_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone with no parent and no attaching.
    return ViewDataBinding.<DialogMemberLoginBinding>inflateInternal(inflater, R.layout.dialog_member_login, null, false, component);
  }

  public static DialogMemberLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_member_login.
    return (DialogMemberLoginBinding)bind(component, view, R.layout.dialog_member_login);
  }
}
