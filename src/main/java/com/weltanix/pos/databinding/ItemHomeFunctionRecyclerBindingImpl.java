/*
 * Finds the home function item's control button and order count text by id and passes them to the
 * base binding, keeping the root in a private field. The layout binds no variables, so
 * invalidateAll only sets one dirty bit to mark a pending pass. executeBindings clears that bit
 * without writing to any view.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * No variables: the views are found by id and filled by the adapter.
 */
public class ItemHomeFunctionRecyclerBindingImpl extends ItemHomeFunctionRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the cast indexes in the private constructor.
        sViewsWithIds.put(R.id.btn_control, 1);
        sViewsWithIds.put(R.id.tv_order_count, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemHomeFunctionRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root, the button and the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeFunctionRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 2 to TextView fixes the count field's type, so an id mapped to a different
        // view type fails here.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any id returns true, since no variable exists to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this pass, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
