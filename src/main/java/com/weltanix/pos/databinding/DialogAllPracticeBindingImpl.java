/*
 * Connects the dialog_all_practice layout to its views. The public constructor lets mapBindings
 * walk the root into a thirteen-slot array, and the private one casts each slot and passes it to
 * the superclass, keeping the root FrameLayout in mboundView0. With no bound variables or
 * observable fields, mDirtyFlags only marks a pending rebind, which executeBindings clears without
 * touching any view.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class DialogAllPracticeBindingImpl extends DialogAllPracticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor; a wrong slot
        // there would give a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(R.id.tv_practice_title, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.recycler_group, 4);
        sViewsWithIds.put(R.id.recycler_practice, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_choose_title, 7);
        sViewsWithIds.put(R.id.recycler_choose_practice, 8);
        sViewsWithIds.put(R.id.iv_practice_empty, 9);
        sViewsWithIds.put(R.id.tv_practice_empty, 10);
        sViewsWithIds.put(R.id.group_empty, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogAllPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 holds the root and the other twelve hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAllPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so group_empty from slot 11 is second
        // and recycler_choose_practice from slot 8 is fifth.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag registers this binding on the root view so the data binding library can find
        // it from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
