/*
 * Concrete binding for the combination goods dialog. The constructor resolves seventeen views by
 * id into slots 1 to 17, with the NestedScrollView root in slot 0, and passes them to the parent
 * in its parameter order. There are no includes and no observed fields; with no variable setter,
 * the only dirty bit comes from invalidateAll. executeBindings just clears the mask without
 * touching any view.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogAddCombinationGoodsBindingImpl extends DialogAddCombinationGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view is found by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 index the array mapBindings returns; the constructor below reads each
        // field from its slot.
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_add_price, 3);
        sViewsWithIds.put(R.id.tv_choose_warning, 4);
        sViewsWithIds.put(R.id.recycler_combination_group, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.rg_extra, 10);
        sViewsWithIds.put(R.id.rb_practice, 11);
        sViewsWithIds.put(R.id.rb_dish, 12);
        sViewsWithIds.put(R.id.tv_detail_name, 13);
        sViewsWithIds.put(R.id.recycler_practice, 14);
        sViewsWithIds.put(R.id.iv_practice_empty, 15);
        sViewsWithIds.put(R.id.tv_practice_empty, 16);
        sViewsWithIds.put(R.id.group_empty, 17);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogAddCombinationGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 for the root and 17 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogAddCombinationGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields matches the empty switch in onFieldChange; the arguments follow the
        // parent's parameter order, not slot order, so clLeft comes from slot 1 but groupEmpty
        // from slot 17.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings reports true until the first
        // executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every change report returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; clearing the mask is the whole effect, so hasPendingBindings is
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
