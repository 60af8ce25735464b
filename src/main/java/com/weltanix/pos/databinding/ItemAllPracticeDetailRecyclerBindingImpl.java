/*
 * Renders one practice option row from a PracticeModel: its name, add price and selected count, a
 * background chosen from its active and select state, and an extra text view shown for the
 * inactive case. setPracticeItem sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads the item's fields once under that mask, then derives local-only bits
 * 0x4/0x8 from isActive and 0x10/0x20 from select to pick the background. A pass that sees bit 0x1
 * or 0x2 writes every view from the same reading of the item.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemAllPracticeDetailRecyclerBindingImpl extends ItemAllPracticeDetailRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id. All five slots (root, name, amount, count and the unnamed
        // text view) are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view in slot 4 is bound only through bindIsVisible, which receives isActive() ==
     * 0.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemAllPracticeDetailRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAllPracticeDetailRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPracticeAmount.setTag(null);
        this.tvPracticeCount.setTag(null);
        this.tvPracticeName.setTag(null);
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
        if (25 == variableId) {
            setPracticeItem((com.weltanix.lib_core.model.goods.PracticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPracticeItem(@Nullable com.weltanix.lib_core.model.goods.PracticeModel PracticeItem) {
        this.mPracticeItem = PracticeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        // These are the values used when practiceItem is null: isActive 0, select false, count 0,
        // and null name and price.
        int practiceItemIsActive = 0;
        java.lang.String practiceItemPracticeItemName = null;
        android.graphics.drawable.Drawable javaLangObjectNull = null;
        boolean practiceItemSelect = false;
        boolean practiceItemIsActiveInt1 = false;
        int practiceItemSelectNum = 0;
        boolean practiceItemIsActiveInt0 = false;
        boolean practiceItemAddPriceTypeInt1 = false;
        com.weltanix.lib_core.model.goods.PracticeModel practiceItem = mPracticeItem;
        int practiceItemAddPriceType = 0;
        java.math.BigDecimal practiceItemAddPrice = null;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableDrawableDialogPracticeDefaultMboundView0AndroidDrawableDrawableDialogPracticeSelect = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, isActive stays 0, so the row takes the inactive path below. It
                // gets the sold background, is not clickable, and bindIsVisible receives true for
                // mboundView4.
                if (practiceItem != null) {
                    // read practiceItem.isActive()
                    practiceItemIsActive = practiceItem.isActive();
                    // read practiceItem.addPrice
                    practiceItemAddPrice = practiceItem.getAddPrice();
                    // read practiceItem.practiceItemName
                    practiceItemPracticeItemName = practiceItem.getPracticeItemName();
                    // read practiceItem.selectNum
                    practiceItemSelectNum = practiceItem.getSelectNum();
                    // read practiceItem.addPriceType
                    practiceItemAddPriceType = practiceItem.getAddPriceType();
                }


                // read practiceItem.isActive() == 1
                practiceItemIsActiveInt1 = (practiceItemIsActive) == (1);
                // read practiceItem.isActive() == 0
                practiceItemIsActiveInt0 = (practiceItemIsActive) == (0);
                // read practiceItem.addPriceType == 1
                practiceItemAddPriceTypeInt1 = (practiceItemAddPriceType) == (1);
            // Bits 0x4 and 0x8 are added only to the local copy and never stored back; they only
            // steer the branches below. Exactly one of them is set per pass: for example, isActive
            // 1 sets 0x4 and isActive 0 sets 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(practiceItemIsActiveInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // select is read only for a non-zero isActive, because the inactive case takes the sold
        // background whatever its selection is.
        if ((dirtyFlags & 0x4L) != 0) {
                if (practiceItem != null) {
                    // read practiceItem.select
                    practiceItemSelect = practiceItem.getSelect();
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(practiceItemSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Picks the select or default background. For example, isActive 1 with select true
                // yields dialog_practice_select, and with select false it yields
                // dialog_practice_default.
                if (practiceItemSelect) {
                    mboundView0AndroidDrawableDrawableDialogPracticeDefaultMboundView0AndroidDrawableDrawableDialogPracticeSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_select);
                }
                else {
                    mboundView0AndroidDrawableDrawableDialogPracticeDefaultMboundView0AndroidDrawableDrawableDialogPracticeSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_default);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Any non-zero isActive reaches the else branch. So a value such as 2 still gets
                // the select or default background, while setClickable below is true only for
                // exactly 1.
                if(practiceItemIsActiveInt0) {
                    // read @drawable/dialog_practice_sold
                    javaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_sold);
                }
                else {
                    // read practiceItem.select ? @drawable/dialog_practice_select : @drawable/dialog_practice_default
                    javaLangObjectNull = mboundView0AndroidDrawableDrawableDialogPracticeDefaultMboundView0AndroidDrawableDrawableDialogPracticeSelect;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, javaLangObjectNull);
            // Clickability depends only on isActive being exactly 1, not on select.
            this.mboundView0.setClickable(practiceItemIsActiveInt1);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView4, practiceItemIsActiveInt0);
            // An addPriceType of 1 passes true to bindIsGone for the amount view, and any other
            // value passes false. bindForMoney then formats the same view with addPrice, which is
            // null for a null item, along with a fixed float and nulls for its remaining
            // parameters.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvPracticeAmount, practiceItemAddPriceTypeInt1);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvPracticeAmount, practiceItemAddPrice, 0.6666667F, null, null, null, null, null, null);
            // The count and name are written on each pass, as 0 and null when no item is set.
            com.weltanix.pos.adapter.BindingAdapterKt.bindText(this.tvPracticeCount, practiceItemSelectNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPracticeName, practiceItemPracticeItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): practiceItem
        flag 1 (0x2L): null
        flag 2 (0x4L): practiceItem.isActive() != 0
        flag 3 (0x8L): practiceItem.isActive() == 0
        flag 4 (0x10L): !practiceItem.select
        flag 5 (0x20L): practiceItem.select
    flag mapping end*/
}
