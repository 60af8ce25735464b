/*
 * Shows or hides the spec group heading according to the spec flag. setSpec sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock, then
 * applies visibility whenever either bit is present, using mask 0x3.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemChoosePracticeDishBindingImpl extends ItemChoosePracticeDishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // recycler_child has an id but no binding expression. It lands at slot 2, after the root
        // at slot 0 and tvSpecGroup at slot 1.
        sViewsWithIds.put(R.id.recycler_child, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChoosePracticeDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChoosePracticeDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSpecGroup.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the heading's visibility is set even if setSpec is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only the full-rebind bit until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // 31 is the id that setSpec reports through notifyPropertyChanged. Any other id returns
        // false, meaning the variable does not belong to this layout.
        if (31 == variableId) {
            setSpec((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpec(@Nullable java.lang.Boolean Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            // The bit is set before the rebind request, so the pending pass applies the new flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setSpec arriving during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean spec = mSpec;
        boolean specValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(spec)
                specValue = ViewDataBinding.safeUnbox(spec);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.bindIsVisible(this.tvSpecGroup, specValue);
        }
    }
    // dirty flag: 0x1 spec, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
