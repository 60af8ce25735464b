/*
 * Holds the views of the dialog_member_payment layout: a final field for each view with an id,
 * including an included member-card layout, plus one bindable MemberPaymentDialog variable. The
 * static inflate and bind methods create an instance or attach one to an existing view through the
 * data binding library. A concrete subclass supplies setDialog and the logic that pushes dialog
 * values onto these views.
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
import com.weltanix.pos.ui.dialog.MemberPaymentDialog;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Constructed only by a subclass, which passes the views found in the inflated tree; callers get
 * instances through inflate or bind.
 */
public abstract class DialogMemberPaymentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Changed only through the abstract setDialog; getDialog returns it as stored, so it is null
     * until a dialog is set.
     */
    @Bindable
    protected MemberPaymentDialog mDialog;

    public final RoundConstraintLayout clBalanceInput;
    public final ConstraintLayout clLoading;
    public final ConstraintLayout clMemberInput;
    public final RoundConstraintLayout conLeft;
    public final RoundConstraintLayout conRight;
    public final AppCompatEditText etBalance;
    public final AppCompatEditText etMember;
    public final AppCompatEditText etPoint;
    public final Group groupCouponEmpty;
    public final Group groupMemberEmpty;
    public final Group groupMemberQuery;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivCouponEmpty;
    public final AppCompatImageView ivMemberEmpty;
    public final AppCompatImageView ivScanLogo;
    /**
     * Holds the binding of an included layout instead of a plain view, so the included views are
     * reached through this field's own members.
     */
    public final DialogItemMemberCardBinding layoutSelectCard;
    public final ConstraintLayout lineCoupon;
    public final NumberPadView npvMember;
    public final NumberPadView npvRight;
    public final ProgressBar pbLoading;
    public final RecyclerView recyclerCoupon;
    public final RecyclerView recyclerMember;
    public final RecyclerView recyclerSelectCoupon;
    public final View tvBenefitLine;
    public final AppCompatTextView tvBenefitTitle;
    public final AppCompatTextView tvCouponEmpty;
    public final View tvCouponLine;
    public final AppCompatTextView tvCouponTitle;
    public final AppCompatTextView tvDiscountCoupon;
    public final TextView tvDiscountPoint;
    public final TextView tvFinish;
    public final TextView tvLoading;
    public final AppCompatTextView tvMemberEmpty;
    public final RoundTextView tvSearch;
    public final TextView tvTitle;
    public final TextView tvUnpaidAmount;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed unchanged to
     * the base class.
     */
    protected DialogMemberPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundConstraintLayout clBalanceInput, ConstraintLayout clLoading,
        ConstraintLayout clMemberInput, RoundConstraintLayout conLeft,
        RoundConstraintLayout conRight, AppCompatEditText etBalance,
        AppCompatEditText etMember, AppCompatEditText etPoint, Group groupCouponEmpty,
        Group groupMemberEmpty, Group groupMemberQuery, AppCompatImageView ivClear,
        AppCompatImageView ivClose, AppCompatImageView ivCouponEmpty,
        AppCompatImageView ivMemberEmpty, AppCompatImageView ivScanLogo,
        DialogItemMemberCardBinding layoutSelectCard, ConstraintLayout lineCoupon,
        NumberPadView npvMember, NumberPadView npvRight, ProgressBar pbLoading,
        RecyclerView recyclerCoupon, RecyclerView recyclerMember,
        RecyclerView recyclerSelectCoupon, View tvBenefitLine, AppCompatTextView tvBenefitTitle,
        AppCompatTextView tvCouponEmpty, View tvCouponLine, AppCompatTextView tvCouponTitle,
        AppCompatTextView tvDiscountCoupon, TextView tvDiscountPoint, TextView tvFinish,
        TextView tvLoading, AppCompatTextView tvMemberEmpty, RoundTextView tvSearch,
        TextView tvTitle, TextView tvUnpaidAmount) {
        // The base class is initialised first; each view is then stored once, since every field is
        // final.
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
        this.ivScanLogo = ivScanLogo;
        this.layoutSelectCard = layoutSelectCard;
        this.lineCoupon = lineCoupon;
        this.npvMember = npvMember;
        this.npvRight = npvRight;
        this.pbLoading = pbLoading;
        this.recyclerCoupon = recyclerCoupon;
        this.recyclerMember = recyclerMember;
        this.recyclerSelectCoupon = recyclerSelectCoupon;
        this.tvBenefitLine = tvBenefitLine;
        this.tvBenefitTitle = tvBenefitTitle;
        this.tvCouponEmpty = tvCouponEmpty;
        this.tvCouponLine = tvCouponLine;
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
     * Abstract so the subclass decides how a new dialog is stored and reflected in the views;
     * getDialog only reads mDialog.
     */
    public abstract void setDialog(@Nullable MemberPaymentDialog dialog);

    @Nullable
    public MemberPaymentDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // was set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_member_payment into root, attaching it only when
        // attachToRoot is true, and returns the binding for that layout cast to this type.
        return ViewDataBinding.<DialogMemberPaymentBinding>inflateInternal(inflater, R.layout.dialog_member_payment, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the inflated view is returned detached from any parent.
        return ViewDataBinding.<DialogMemberPaymentBinding>inflateInternal(inflater, R.layout.dialog_member_payment, null, false, component);
    }

    /**
     * Meant for a view already inflated from dialog_member_payment; uses the default component
     * just as inflate does.
     */
    public static DialogMemberPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMemberPaymentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind builds the binding for this layout id; the cast assumes the view was
        // inflated from dialog_member_payment.
        return (DialogMemberPaymentBinding)bind(component, view, R.layout.dialog_member_payment);
    }
}
