/*
 * Concrete binding for the voucher row: it locates the root and five id'd views in one pass, then
 * copies the subject's pay subject name and use count into them whenever a rebind runs. setSubject
 * stores the model, sets dirty bit 0x1, announces property 32 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it refreshes all four view properties, reading the subject only once per
 * pass.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The name and use count follow subject; the count and minus button hide while none is used.
 */
public class ItemVoucherRecyclerBindingImpl extends ItemVoucherRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the array mapBindings fills and must match the bindings[1] to
        // bindings[5] casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_add, 1);
        sViewsWithIds.put(R.id.iv_sub, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemVoucherRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVoucherRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first binding pass before any subject is set; with a null subject the name gets
        // null text, the count gets "0", and both gone checks receive true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, which is harmless because executeBindings
                // treats 0x1 and 0x2 alike.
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
        // Only id 32 is accepted; any other id leaves the binding unchanged and returns false.
        if (32 == variableId) {
            setSubject((com.weltanix.lib_core.model.subject.SubjectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubject(@Nullable com.weltanix.lib_core.model.subject.SubjectModel Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            // Changed under the lock because executeBindings reads and clears mDirtyFlags under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.subject.SubjectModel subject = mSubject;

        // The mask 0x3 covers both the subject bit and the invalidate bit; e.g. after setSubject
        // the flags are 0x1, and 0x1 & 0x3 = 1, so every view refreshes.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String subjectPaySubjectName = null;
            int subjectUseCount = 0;
            // A null subject keeps the defaults null and 0 instead of failing.
            if (subject != null) {
                // read subject.paySubjectName
                subjectPaySubjectName = subject.getPaySubjectName();
                // read subject.useCount
                subjectUseCount = subject.getUseCount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, subjectPaySubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, java.lang.String.valueOf(subjectUseCount));
            // True for a count of 0 or any negative value; e.g. useCount 2 gives false here and
            // the text "2" above.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvCount, subjectUseCount <= 0);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.ivSub, subjectUseCount <= 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): null
    flag mapping end*/
}
