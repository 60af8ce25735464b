/*
 * Holds the views of an inflated sortable-list row and applies logoBg to the logo image through
 * bindSrc. setLogoBg stores the value, sets flag 0x1, reports the change and requests a rebind;
 * invalidateAll sets flag 0x2 instead. On each pass executeBindings takes and clears the flags
 * under the lock and calls bindSrc if either flag is set. Repeated setLogoBg calls between passes
 * end up as a single bindSrc call with the latest value.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The logo image follows logo_bg; the name is set by the adapter.
 */
public class ItemSubjectOrderRecyclerBindingImpl extends ItemSubjectOrderRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives iv_subject_logo and slot 2 receives tv_subject_name; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_subject_logo, 1);
        sViewsWithIds.put(R.id.tv_subject_name, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemSubjectOrderRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 matches the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubjectOrderRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass binds the logo using the
        // default logoBg of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setLogoBg reports is accepted. The value must be a non-null Integer
        // because it is unboxed, and any other id returns false.
        if (18 == variableId) {
            setLogoBg((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoBg(int LogoBg) {
        this.mLogoBg = LogoBg;
        // The flag is set under the same lock that executeBindings uses to read and clear flags,
        // so no change is dropped.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically; a setLogoBg after this marks the flag again and
        // its requestRebind schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int logoBg = mLogoBg;

        // Mask 0x3 covers both the logo flag and the full-rebind flag. For example, 0x1 gives 1
        // and 0x2 gives 2, so both run bindSrc, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindSrc(this.ivSubjectLogo, logoBg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logo_bg
        flag 1 (0x2L): null
    flag mapping end*/
}
