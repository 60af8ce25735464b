/*
 * Declares the typed view fields and the dialog variable for the dialog_member_pay_verify layout,
 * plus static factories that inflate or bind that layout. Each factory without a component
 * argument forwards to its deprecated twin using DataBindingUtil's default component, and the twin
 * hands the work to ViewDataBinding. A concrete subclass supplies setDialog and the expression
 * updates. The views arrive once through the constructor and are final afterwards.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.ui.dialog.MemberPayVerifyDialog;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.VerifyPassWordLayout;

public abstract class DialogMemberPayVerifyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout conPad;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final NumberPadView npv;
    @NonNull
    public final com.weltanix.pos.view.roundview.RoundTextView tvCancel;
    @NonNull
    public final com.weltanix.pos.view.roundview.RoundTextView tvConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFixVerify;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerifyFix;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerifyPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerifyPhoneGet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerifySecurityCode;
    @NonNull
    public final VerifyPassWordLayout verifyLayout;
    @NonNull
    public final android.view.View viewVerify;
    // variables
    @Bindable
    protected MemberPayVerifyDialog mDialog;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * uses. The views arrive already found and cast by the subclass.
     */
    protected DialogMemberPayVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout conPad
        , AppCompatImageView ivClose
        , NumberPadView npv
        , com.weltanix.pos.view.roundview.RoundTextView tvCancel
        , com.weltanix.pos.view.roundview.RoundTextView tvConfirm
        , androidx.appcompat.widget.AppCompatTextView tvFixVerify
        , android.widget.TextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvVerifyFix
        , androidx.appcompat.widget.AppCompatTextView tvVerifyPhone
        , androidx.appcompat.widget.AppCompatTextView tvVerifyPhoneGet
        , androidx.appcompat.widget.AppCompatTextView tvVerifySecurityCode
        , VerifyPassWordLayout verifyLayout
        , android.view.View viewVerify
    ) {
        // The parent must be set up before the view fields are assigned, since Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.conPad = conPad;
        this.ivClose = ivClose;
        this.npv = npv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvFixVerify = tvFixVerify;
        this.tvTitle = tvTitle;
        this.tvVerifyFix = tvVerifyFix;
        this.tvVerifyPhone = tvVerifyPhone;
        this.tvVerifyPhoneGet = tvVerifyPhoneGet;
        this.tvVerifySecurityCode = tvVerifySecurityCode;
        this.verifyLayout = verifyLayout;
        this.viewVerify = viewVerify;
    }
    /**
     * The concrete subclass defines how a new dialog is stored and applied to the views.
     */
    public abstract void setDialog(@Nullable com.weltanix.pos.ui.dialog.MemberPayVerifyDialog Dialog);
    @Nullable
    public com.weltanix.pos.ui.dialog.MemberPayVerifyDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogMemberPayVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberPayVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_member_pay_verify through data binding and
        // returns the binding typed as this class.
        return ViewDataBinding.<DialogMemberPayVerifyBinding>inflateInternal(inflater, R.layout.dialog_member_pay_verify, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMemberPayVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberPayVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag give a detached view tree.
        return ViewDataBinding.<DialogMemberPayVerifyBinding>inflateInternal(inflater, R.layout.dialog_member_pay_verify, null, false, component);
    }
    @NonNull
    public static DialogMemberPayVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMemberPayVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns a general binding, and the cast relies on the
        // layout id mapping to this class.
        return (DialogMemberPayVerifyBinding)bind(component, view, R.layout.dialog_member_pay_verify);
    }
}
