/*
 * Holds the views of an inflated supplement subject row and drives its selection from two ints.
 * setCurrentPos sets flag 0x1 and setPos sets flag 0x2; each reports its own id and requests a
 * rebind, while invalidateAll sets flag 0x4. executeBindings takes and clears all flags under the
 * lock. If any flag is set, it passes the result of currentPos == pos to bindIsSelect on the root.
 * Setting both values before one pass yields a single bindIsSelect call.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The root is selected while pos equals currentPos.
 */
public class ItemSupplementSubjectRecyclerBindingImpl extends ItemSupplementSubjectRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_logo goes into slot 1 and tv_name into slot 2; slot 0 is the root view that receives
        // the selection state.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemSupplementSubjectRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root and both mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSupplementSubjectRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass compares the defaults 0 == 0 and passes true until real
        // positions are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The value must be a non-null Integer because it is unboxed; ids other than the two
        // handled here return false.
        if (6 == variableId) {
            setCurrentPos((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPos(int CurrentPos) {
        this.mCurrentPos = CurrentPos;
        synchronized(this) {
            // Each setter owns one bit, so setting both yields flags 0x3 and one pass handles them
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPos(int Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the pos id, separate from the id that setCurrentPos reports.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically; any later setter marks its bit again and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentPos = mCurrentPos;
        int pos = mPos;

        // Mask 0x7 covers all three flags. For example, flags 0x2 with currentPos 3 and pos 3 pass
        // true, pos 4 passes false, and flags 0 skip the call entirely.
        if ((dirtyFlags & 0x7L) != 0) {
            // The comparison is redone from both fields whichever one changed, so the result never
            // uses a stale counterpart.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsSelect(this.mboundView0, currentPos == pos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPos
        flag 1 (0x2L): pos
        flag 2 (0x4L): null
    flag mapping end*/
}
