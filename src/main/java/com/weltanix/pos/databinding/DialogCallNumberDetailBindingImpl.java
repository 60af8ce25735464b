/*
 * Concrete binding for dialog_call_number_detail that finds each of the fifteen listed views in
 * one pass and hands them to the base-class constructor. The static table gives each view ID a
 * slot in the array that mapBindings fills, with slot 0 holding the NestedScrollView root. No
 * variables or observable fields are bound, so the dirty-flag methods only record whether a rebind
 * was requested, and executeBindings just clears that record.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogCallNumberDetailBindingImpl extends DialogCallNumberDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run from 1 to 15 and must stay below the 16 slots requested from mapBindings,
     * so adding an entry means raising that count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_pick_code, 2);
        sViewsWithIds.put(R.id.tv_business, 3);
        sViewsWithIds.put(R.id.tv_goods_tip, 4);
        sViewsWithIds.put(R.id.split_1, 5);
        sViewsWithIds.put(R.id.split_2, 6);
        sViewsWithIds.put(R.id.recycler_goods, 7);
        sViewsWithIds.put(R.id.split_3, 8);
        sViewsWithIds.put(R.id.tv_order_no, 9);
        sViewsWithIds.put(R.id.tv_order_time, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.tv_call, 12);
        sViewsWithIds.put(R.id.tv_pick, 13);
        sViewsWithIds.put(R.id.tv_call_again, 14);
        sViewsWithIds.put(R.id.flow, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogCallNumberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root at index 0 plus the 15 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCallNumberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false. Each index must match the slot in the static table; for example R.id.flow
        // maps to 15, so flow is read from bindings[15].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind or
        // DataBindingUtil.getBinding on that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses, because there are no variables that
                // would need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, so no value passed here
        // reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so a rebind only resets the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
