/*
 * Keeps the seventeen child views of the coupon consume dialog, under a FrameLayout root: a
 * ScannerEditText, a nested ConstraintLayout, a Guideline, five image views and nine text views.
 * Both inflate overloads end in bind. bind searches for each view in a fixed order and either
 * returns a fully populated instance or throws for the first missing id, so every public field is
 * non-null once an instance exists.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.ScannerEditText;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogCouponConsumeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clCoupon;

    /**
     * Typed as ScannerEditText, so the layout must use that class under et_coupon; the lookup
     * assigns the found view to this type.
     */
    @NonNull
    public final ScannerEditText etCoupon;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivScanLogo;

    @NonNull
    public final AppCompatImageView ivSub;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvChooseCount;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvCouponName;

    @NonNull
    public final RoundTextView tvCouponValue;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final RoundTextView tvQuery;

    @NonNull
    public final AppCompatTextView tvRemainCount;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores each view exactly as given, with no checks of its own. Within this class only bind
     * calls it, after every lookup has returned a non-null view, which is what makes the NonNull
     * annotations hold.
     */
    private DialogCouponConsumeBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clCoupon, @NonNull ScannerEditText etCoupon,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivScanLogo, @NonNull AppCompatImageView ivSub,
            @NonNull RoundTextView tvCancel, @NonNull AppCompatTextView tvChooseCount,
            @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvCouponName,
            @NonNull RoundTextView tvCouponValue, @NonNull AppCompatTextView tvHint,
            @NonNull RoundTextView tvQuery, @NonNull AppCompatTextView tvRemainCount,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.etCoupon = etCoupon;
        this.guideline = guideline;
        this.ivAdd = ivAdd;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivScanLogo = ivScanLogo;
        this.ivSub = ivSub;
        this.tvCancel = tvCancel;
        this.tvChooseCount = tvChooseCount;
        this.tvConfirm = tvConfirm;
        this.tvCouponName = tvCouponName;
        this.tvCouponValue = tvCouponValue;
        this.tvHint = tvHint;
        this.tvQuery = tvQuery;
        this.tvRemainCount = tvRemainCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponConsumeBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and does not attach. The root's layout_ attributes are
        // read without a container, and the caller must add getRoot() to a view tree or hand it to
        // a window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so that layout parameters can be built from it;
        // attachment is a separate addView. Passing attachToParent true with a null parent
        // therefore fails at addView rather than inflating a detached view.
        View root = inflater.inflate(R.layout.dialog_coupon_consume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponConsumeBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the code after this labelled block.
        // Because id is assigned before each lookup, it then holds the first id that was not
        // found. For example, a layout without iv_clear stops here with id equal to R.id.iv_clear,
        // and iv_close and the rest are never searched.
        missingId: {
            id = R.id.cl_coupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.et_coupon;
            // The result is assigned to ScannerEditText. A view with this id but a plain EditText
            // class would fail with a ClassCastException instead of the missing-view exception
            // below.
            ScannerEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
            if (etCoupon == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The guideline is required like the visible views, so removing it from the layout
            // makes bind throw for R.id.guideline.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_scan_logo;
            AppCompatImageView ivScanLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivScanLogo == null) {
                break missingId;
            }

            id = R.id.iv_sub;
            AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
            if (ivSub == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_choose_count;
            AppCompatTextView tvChooseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseCount == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_value;
            RoundTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponValue == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_query;
            RoundTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tv_remain_count;
            AppCompatTextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments are positional and must match the constructor's parameter order. Five
            // AppCompatImageView arguments appear in a row, so exchanging, for example, ivAdd and
            // ivSub would compile and silently attach each field to the other button. The cast
            // also requires the root to be a FrameLayout.
            return new DialogCouponConsumeBinding((FrameLayout) rootView, clCoupon, etCoupon,
                    guideline, ivAdd, ivClear, ivClose, ivScanLogo, ivSub, tvCancel, tvChooseCount,
                    tvConfirm, tvCouponName, tvCouponValue, tvHint, tvQuery, tvRemainCount,
                    tvTitle);
        }
        // Only a break reaches this point. getResourceName turns the saved numeric id into a
        // readable name so the exception tells which view is missing, and no partially built
        // binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
