/*
 * Connects the sale-price dialog layout to the fields declared by its parent binding. The
 * constructor first runs one mapBindings pass over the view tree, which collects the FrameLayout
 * root and fifteen views found by id into an array. It then passes those views up by slot and
 * marks the binding dirty. No variables or observable fields are bound, so each scheduled rebind
 * only clears the dirty flag.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class DialogChangeSalePriceBindingImpl extends DialogChangeSalePriceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 15, and each cast in the private constructor must read the same
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_change_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_sale_price, 3);
        sViewsWithIds.put(R.id.tv_goods_price_label, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_current_price, 6);
        sViewsWithIds.put(R.id.npv_change_num, 7);
        sViewsWithIds.put(R.id.cl_change_reason, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_reason, 10);
        sViewsWithIds.put(R.id.ns_reason, 11);
        sViewsWithIds.put(R.id.cg_reason, 12);
        sViewsWithIds.put(R.id.et_reason, 13);
        sViewsWithIds.put(R.id.tv_restore, 14);
        sViewsWithIds.put(R.id.tv_confirm, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogChangeSalePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus fifteen ids in slots 1 to 15. Adding an
        // id to the map without raising this number would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogChangeSalePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, since no observable field is watched. Views go in the
        // parent's parameter order, not slot order, so the chip group from slot 12 comes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.weltanix.pos.view.NumberPadView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout marker tag once mapBindings has found the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the clear in executeBindings. Setting bit 1 makes
        // hasPendingBindings true until the next rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: any id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so a rebind only resets the flags to 0. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
