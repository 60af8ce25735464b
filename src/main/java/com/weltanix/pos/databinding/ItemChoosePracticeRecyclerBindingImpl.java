/*
 * Shows one practice choice from a PracticeModel: its name, its selected count as text, and
 * whether the quantity group is hidden. setItem stores the model, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits
 * under the lock. If either bit is set, it reads the model once and writes all three views
 * together.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The practice name and selected count follow item; the count controls show only for a repeatable practice.
 */
public class ItemChoosePracticeRecyclerBindingImpl extends ItemChoosePracticeRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_qty, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.iv_jia, 3);
        sViewsWithIds.put(R.id.iv_jian, 4);
        sViewsWithIds.put(R.id.tv_practice_name, 5);
        sViewsWithIds.put(R.id.tv_select_count, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemChoosePracticeRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChoosePracticeRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root is kept as a plain View in a private field and is not exposed to callers.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only id 17 is accepted, which is the same id that setItem passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (17 == variableId) {
            setItem((com.weltanix.lib_core.model.goods.PracticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weltanix.lib_core.model.goods.PracticeModel Item) {
        // The field is written before the dirty bit is set, so the pass that the rebind schedules
        // reads the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Taking and clearing the bits in one locked step matters if setItem runs during this
            // pass. It then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.goods.PracticeModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemPracticeItemName = null;
            int itemSelectNum = 0;
            int itemIsRepeat = 0;
            // With a null item the defaults stand: the name is set to null, the count shows "0",
            // and the group flag is true because 0 is not 1.
            if (item != null) {
                // read item.practiceItemName
                itemPracticeItemName = item.getPracticeItemName();
                // read item.selectNum
                itemSelectNum = item.getSelectNum();
                // read item.isRepeat
                itemIsRepeat = item.isRepeat();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPracticeName, itemPracticeItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCount, java.lang.String.valueOf(itemSelectNum));
            // The flag is false only when isRepeat is exactly 1. For 0 or 2 it is true.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.groupQty, itemIsRepeat != 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
