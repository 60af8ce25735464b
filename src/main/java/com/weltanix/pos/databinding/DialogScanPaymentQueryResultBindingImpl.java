/*
 * Turns an inflated dialog_scan_payment_query_result view tree into a
 * DialogScanPaymentQueryResultBinding by locating its views and passing them to the base
 * constructor. The static block maps 23 view ids to slots 1 to 23 of the array that mapBindings
 * fills, and slot 0 holds the root ConstraintLayout. The layout has no variables or observed
 * fields, so setVariable, onFieldChange and executeBindings change no views. The dirty flag only
 * records that a rebind is pending until executeBindings clears it.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class DialogScanPaymentQueryResultBindingImpl extends DialogScanPaymentQueryResultBinding  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads. For example,
        // R.id.cl_failure goes to slot 1, and bindings[1] becomes clFailure after a cast to
        // RoundConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_failure, 1);
        sViewsWithIds.put(R.id.iv_failure_logo, 2);
        sViewsWithIds.put(R.id.tv_failure_pay, 3);
        sViewsWithIds.put(R.id.cl_supplement, 4);
        sViewsWithIds.put(R.id.iv_supplement_logo, 5);
        sViewsWithIds.put(R.id.tv_hint_title, 6);
        sViewsWithIds.put(R.id.tv_supplement_yes, 7);
        sViewsWithIds.put(R.id.tv_supplement_no, 8);
        sViewsWithIds.put(R.id.cl_paying, 9);
        sViewsWithIds.put(R.id.empty, 10);
        sViewsWithIds.put(R.id.iv_paying_logo, 11);
        sViewsWithIds.put(R.id.tv_paying_hint, 12);
        sViewsWithIds.put(R.id.tv_timer, 13);
        sViewsWithIds.put(R.id.tv_connect, 14);
        sViewsWithIds.put(R.id.cl_paid_success, 15);
        sViewsWithIds.put(R.id.tv_paid_success, 16);
        sViewsWithIds.put(R.id.cl_paid_timeout, 17);
        sViewsWithIds.put(R.id.tv_paid_timeout, 18);
        sViewsWithIds.put(R.id.cl_paid_failure, 19);
        sViewsWithIds.put(R.id.tv_paid_failure_label, 20);
        sViewsWithIds.put(R.id.tv_paid_failure, 21);
        sViewsWithIds.put(R.id.group_confirm, 22);
        sViewsWithIds.put(R.id.group_paying_success, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns 24 entries: one for each of the 23 mapped
     * ids, plus the root itself at index 0.
     */
    public DialogScanPaymentQueryResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogScanPaymentQueryResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells ViewDataBinding there are no observed fields to register listeners for, which is
        // why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[19]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[15]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[17]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[9]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[16]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the all-ones start value with 0x1. The lock keeps
        // this write from racing a concurrent executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the layout has no expressions, so there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
