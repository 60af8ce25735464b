/*
 * Shows one promotion row. setSubject stores an ExecutePromotion and marks it dirty, and
 * executeBindings later writes its promotion name into tvSubjectName and its promotion amount,
 * through bindForMoney, into tvSubjectAmount. A long of dirty bits, read and written under the
 * instance lock, tells executeBindings whether anything changed since the last pass. setVariable
 * lets generic callers reach setSubject by numeric id.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPresentationPayRecyclerBindingImpl extends ItemPresentationPayRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPresentationPayRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views, so mapBindings fills a three-slot array: the root at
        // 0, the name view at 1 and the amount view at 2. With no id map given, the views are
        // found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPresentationPayRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views, so they are cleared once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.tvSubjectAmount.setTag(null);
        this.tvSubjectName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills both text views even before a subject
        // is set, using null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this
                // bit alone forces both views to rebind.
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
        // Only id 32 is handled, the same id that setSubject reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable
        // belongs elsewhere, and a value that is not an ExecutePromotion fails the cast.
        if (32 == variableId) {
            setSubject((com.weltanix.lib_data.remote.entity.ExecutePromotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubject(@Nullable com.weltanix.lib_data.remote.entity.ExecutePromotion Subject) {
        this.mSubject = Subject;
        synchronized(this) {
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
            // Flags are copied and cleared in one locked step. A setSubject that arrives during
            // the pass then sets a fresh bit and triggers another rebind, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal subjectPromotionAmount = null;
        java.lang.String subjectPromotionName = null;
        com.weltanix.lib_data.remote.entity.ExecutePromotion subject = mSubject;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null subject both locals stay null, so the name view is given null text
                // and bindForMoney receives a null amount.
                if (subject != null) {
                    // read subject.promotionAmount
                    subjectPromotionAmount = subject.getPromotionAmount();
                    // read subject.promotionName
                    subjectPromotionName = subject.getPromotionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the amount is passed here; the seven trailing arguments to bindForMoney are all
            // null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvSubjectAmount, subjectPromotionAmount, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, subjectPromotionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): null
    flag mapping end*/
}
