/*
 * Binds one practice group chip whose root view is itself the text view: the group's practiceName
 * becomes its text, and the select flag is passed to bindIsBold and bindIsSelect. Each input has
 * its own dirty bit, select 0x1 and group 0x2, plus 0x4 for a full invalidate. executeBindings
 * reruns only the writes whose inputs changed. Setters may be called in any order, because each
 * one only sets its bit and asks for a rebind.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAllPracticeGroupRecyclerBindingImpl extends ItemAllPracticeGroupRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAllPracticeGroupRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root is the text view. bindings[0] becomes
        // tvPracticeCount, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAllPracticeGroupRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tvPracticeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies outside both variable bits, and each of the masks 0x5 and 0x6 below
                // includes it. This forces both the style and the text writes on the first pass.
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
        // The boolean cast unboxes the value, so for this id the caller must pass a non-null
        // Boolean; a null would throw NullPointerException.
        if (26 == variableId) {
            setSelect((boolean) variable);
        }
        else if (14 == variableId) {
            setGroup((com.weltanix.lib_core.model.goods.PracticeGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(boolean Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable com.weltanix.lib_core.model.goods.PracticeGroupModel Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
        boolean select = mSelect;
        com.weltanix.lib_core.model.goods.PracticeGroupModel group = mGroup;
        java.lang.String groupPracticeName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null group leaves the text null, and that null is still written whenever bit
                // 0x2 or 0x4 is set.
                if (group != null) {
                    // read group.practiceName
                    groupPracticeName = group.getPracticeName();
                }
        }
        // Worked case: calling setSelect alone leaves the flags at 0x1, which matches 0x5 but not
        // 0x6. Only bold and selection are reapplied, and setText is not called.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsBold(this.tvPracticeCount, select);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsSelect(this.tvPracticeCount, select);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPracticeCount, groupPracticeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): group
    flag mapping end*/
}
