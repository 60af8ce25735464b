/*
 * Concrete binding for the full-goods row: it locates the row's views and keeps a bit mask of
 * which inputs changed. setDetailModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object's lock. If either bit
 * was set, it reads the model's display quantity and pay amount and writes them to the quantity
 * and total views. A null model writes null to both views.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemPresentationFullGoodsRecyclerBindingImpl extends ItemPresentationFullGoodsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id get slots 3 to 5 of the bindings array. The constructor
        // casts slot 0 to the root, 1 to the quantity view and 2 to the total view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_good_x, 4);
        sViewsWithIds.put(R.id.dashLine, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPresentationFullGoodsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed because the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPresentationFullGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views at inflation; only the root keeps a tag, set
        // by setRootTag below.
        this.mboundView0.setTag(null);
        this.tvGoodQty.setTag(null);
        this.tvGoodTotalAmount.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the current model even if setDetailModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means full invalidation; the 0x3 mask in executeBindings covers it, so
                // this alone rewrites both views.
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
        // 7: detailModel
        if (7 == variableId) {
            setDetailModel((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailModel(@Nullable com.weltanix.lib_core.model.order.OrderGoodsModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Flag 0x1 marks a model change. notifyPropertyChanged(7) informs property listeners,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailModelDisplayQty = null;
        com.weltanix.lib_core.model.order.OrderGoodsModel detailModel = mDetailModel;
        java.math.BigDecimal detailModelGoodsPayAmount = null;

        // Mask 0x3 covers a model change (0x1) or full invalidation (0x2). For example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the model is
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detailModel != null) {
                    // read detailModel.displayQty
                    detailModelDisplayQty = detailModel.getDisplayQty();
                    // read detailModel.goodsPayAmount
                    detailModelGoodsPayAmount = detailModel.getGoodsPayAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodQty, detailModelDisplayQty);
            // The pay amount goes through bindForMoney with a fixed float argument and every other
            // option null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvGoodTotalAmount, detailModelGoodsPayAmount, 0.666666666666666666666666666667f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailModel
        flag 1 (0x2L): null
    flag mapping end*/
}
