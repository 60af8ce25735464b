/*
 * Gives typed, final references to the views of the dialog_member_quick_pay layout and to the
 * MemberQuickPayDialog they display, plus the static entry points that create such a binding. The
 * inflate overloads build a new view tree from that layout, while bind attaches to a tree that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their counterparts. A subclass supplies setDialog and
 * the logic that pushes dialog values into the views, so callers get an instance here and then
 * hand it the dialog.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.ui.dialog.MemberQuickPayDialog;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Each view field is assigned exactly once in the constructor and declared NonNull, so callers use
 * the fields directly for as long as the binding lives.
 */
public abstract class DialogMemberQuickPayBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clBalanceInput;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clMemberInput;

  @NonNull
  public final RoundConstraintLayout conLeft;

  @NonNull
  public final RoundConstraintLayout conRight;

  @NonNull
  public final AppCompatEditText etBalance;

  @NonNull
  public final AppCompatEditText etMember;

  @NonNull
  public final AppCompatEditText etPoint;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references in one step, so
   * setting the visibility of a group field shows or hides that whole set of views together.
   */
  @NonNull
  public final Group groupCouponEmpty;

  @NonNull
  public final Group groupMemberEmpty;

  @NonNull
  public final Group groupMemberQuery;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCouponEmpty;

  @NonNull
  public final AppCompatImageView ivMemberEmpty;

  /**
   * Binding of the included dialog_item_member_card layout rather than a plain view; it keeps its
   * own variables and pending state, which the subclass keeps in step with this binding.
   */
  @NonNull
  public final DialogItemMemberCardBinding layoutSelectCard;

  @NonNull
  public final NumberPadView npvMember;

  @NonNull
  public final NumberPadView npvRight;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerCoupon;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final RecyclerView recyclerSelectCoupon;

  @NonNull
  public final AppCompatTextView tvCouponEmpty;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvDiscountCoupon;

  @NonNull
  public final TextView tvDiscountPoint;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final AppCompatTextView tvMemberEmpty;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpaidAmount;

  /**
   * Holds the current dialog; the subclass's setDialog writes it and getDialog returns it as is,
   * so it is null until setDialog runs and again after setDialog(null).
   */
  @Bindable
  protected MemberQuickPayDialog mDialog;

  /**
   * Arguments arrive in the same order as the fields; _localFieldCount tells the base class how
   * many observable slots to reserve for change tracking.
   */
  protected DialogMemberQuickPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clBalanceInput, ConstraintLayout clLoading,
      ConstraintLayout clMemberInput, RoundConstraintLayout conLeft, RoundConstraintLayout conRight,
      AppCompatEditText etBalance, AppCompatEditText etMember, AppCompatEditText etPoint,
      Group groupCouponEmpty, Group groupMemberEmpty, Group groupMemberQuery,
      AppCompatImageView ivClear, AppCompatImageView ivClose, AppCompatImageView ivCouponEmpty,
      AppCompatImageView ivMemberEmpty, DialogItemMemberCardBinding layoutSelectCard,
      NumberPadView npvMember, NumberPadView npvRight, ProgressBar pbLoading,
      RecyclerView recyclerCoupon, RecyclerView recyclerMember, RecyclerView recyclerSelectCoupon,
      AppCompatTextView tvCouponEmpty, AppCompatTextView tvCouponTitle,
      AppCompatTextView tvDiscountCoupon, TextView tvDiscountPoint, TextView tvFinish,
      TextView tvLoading, AppCompatTextView tvMemberEmpty, RoundTextView tvSearch, TextView tvTitle,
      TextView tvUnpaidAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBalanceInput = clBalanceInput;
    this.clLoading = clLoading;
    this.clMemberInput = clMemberInput;
    this.conLeft = conLeft;
    this.conRight = conRight;
    this.etBalance = etBalance;
    this.etMember = etMember;
    this.etPoint = etPoint;
    this.groupCouponEmpty = groupCouponEmpty;
    this.groupMemberEmpty = groupMemberEmpty;
    this.groupMemberQuery = groupMemberQuery;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivCouponEmpty = ivCouponEmpty;
    this.ivMemberEmpty = ivMemberEmpty;
    this.layoutSelectCard = layoutSelectCard;
    this.npvMember = npvMember;
    this.npvRight = npvRight;
    this.pbLoading = pbLoading;
    this.recyclerCoupon = recyclerCoupon;
    this.recyclerMember = recyclerMember;
    this.recyclerSelectCoupon = recyclerSelectCoupon;
    this.tvCouponEmpty = tvCouponEmpty;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvDiscountPoint = tvDiscountPoint;
    this.tvFinish = tvFinish;
    this.tvLoading = tvLoading;
    this.tvMemberEmpty = tvMemberEmpty;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvUnpaidAmount = tvUnpaidAmount;
  }

  /**
   * The subclass stores the dialog, marks every dialog-dependent view as dirty and schedules a
   * rebind.
   */
  public abstract void setDialog(@Nullable MemberQuickPayDialog dialog);

  @Nullable
  public MemberQuickPayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMemberQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views from dialog_member_quick_pay and returns the binding attached to them,
    // typed through the explicit generic argument.
    return ViewDataBinding.<DialogMemberQuickPayBinding>inflateInternal(inflater, R.layout.dialog_member_quick_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent-derived layout parameters and is not attached,
    // so the caller adds it, for example as dialog content.
    return ViewDataBinding.<DialogMemberQuickPayBinding>inflateInternal(inflater, R.layout.dialog_member_quick_pay, null, false, component);
  }

  public static DialogMemberQuickPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberQuickPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree by layout id; the cast expects that tree to have come
    // from dialog_member_quick_pay.
    return (DialogMemberQuickPayBinding)bind(component, view, R.layout.dialog_member_quick_pay);
  }
}
