/*
 * Builds the shift-record row binding for a layout with no variables: a ConstraintLayout content
 * area and thirteen AppCompatTextView items. The constructor runs mapBindings once to fill a
 * 15-slot array, passes slots 1 to 14 to the parent in the order its constructor expects, tags the
 * root and schedules a first pass. executeBindings has nothing to evaluate and only clears
 * mDirtyFlags. invalidateAll sets that flag and hasPendingBindings reads it, each under the
 * binding's monitor.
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
public class ItemShiftRecordRecyclerBindingImpl extends ItemShiftRecordRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts in the private constructor: slot 1 is cast to
        // ConstraintLayout and slots 2 to 14 to AppCompatTextView. Slot 0 is the root.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.tv_close_shift_time, 2);
        sViewsWithIds.put(R.id.tv_diff_amount, 3);
        sViewsWithIds.put(R.id.tv_offgo, 4);
        sViewsWithIds.put(R.id.tv_oncome, 5);
        sViewsWithIds.put(R.id.tv_open_shift_time, 6);
        sViewsWithIds.put(R.id.tv_petty_cash, 7);
        sViewsWithIds.put(R.id.tv_print, 8);
        sViewsWithIds.put(R.id.tv_right_amount, 9);
        sViewsWithIds.put(R.id.tv_sale_amount, 10);
        sViewsWithIds.put(R.id.tv_shift_amount, 11);
        sViewsWithIds.put(R.id.tv_store_amount, 12);
        sViewsWithIds.put(R.id.tv_subject_way, 13);
        sViewsWithIds.put(R.id.tv_total_amount, 14);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemShiftRecordRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 15 is the root in slot 0 plus the fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemShiftRecordRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot order. Moving an id to another slot without moving its cast
        // would hand a view to the wrong field. It would also throw ClassCastException if the
        // ConstraintLayout from cl_content landed on a text parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Slot 0 is the root itself, kept here because it has no id in the map.
        this.mboundView0 = (android.view.View) bindings[0];
        // mapBindings has already read the root's plain tag, so it is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding returns it later for this
        // view.
        setRootTag(root);
        // Marks one pending pass; requestRebind schedules it rather than running it now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just bit 0x1; hasPendingBindings
                // reports true for either value.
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
        // Nothing is stored; the result is true for any id and any value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
