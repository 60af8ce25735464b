/*
 * Implements the call-number dialog binding. It locates the fifteen named views plus the
 * NestedScrollView root and passes them to the base constructor. The layout has no variables or
 * expressions, so the dirty-flag cycle only tracks whether a first pass is still pending. The
 * constructor sets the single flag, and executeBindings clears it without touching any view.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogCallNumberBindingImpl extends DialogCallNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is not listed because it holds the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rg_group, 2);
        sViewsWithIds.put(R.id.rb_call, 3);
        sViewsWithIds.put(R.id.rb_history, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.iv_search_clear, 7);
        sViewsWithIds.put(R.id.tv_order_count, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.recycler_order, 10);
        sViewsWithIds.put(R.id.group_order, 11);
        sViewsWithIds.put(R.id.iv_empty, 12);
        sViewsWithIds.put(R.id.cl_input, 13);
        sViewsWithIds.put(R.id.npv, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public DialogCallNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 for the root and 1 to 15 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DialogCallNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observable local fields, and the arguments follow the base constructor's
        // field order, not slot order; for example, clInput comes from slot 13 and etSearch from
        // slot 5.
        super(bindingComponent, root, 0
                , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.weltanix.pos.view.NumberPadView) bindings[14]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RadioGroup) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
        );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's binding tag is no longer needed after mapping and is cleared.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists, 0x1, so invalidation sets it outright.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since in this class only
        // invalidateAll sets the flag again.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass consists only of clearing the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
