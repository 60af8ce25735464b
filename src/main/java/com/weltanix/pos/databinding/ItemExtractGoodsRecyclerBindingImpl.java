/*
 * Pushes an OrderGoodsModel into three of the row's text views. setGoods stores the model, sets
 * dirty bit 0x1L, notifies the property and requests a rebind. invalidateAll sets 0x2L instead.
 * executeBindings takes and clears the flags under the lock. When either bit is present, it reads
 * the goods name, display quantity and sale unit and writes them to tvGoodsName, tvQty and
 * tvSaleUnit. tvGoodsUnit is looked up by id only and gets no data here.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class ItemExtractGoodsRecyclerBindingImpl extends ItemExtractGoodsRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_goods_unit is found by its id and stored at index 4. The other views come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_unit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExtractGoodsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three tagged text views at 1 to 3 and the id-mapped unit
        // view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExtractGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the views found by tag. tvGoodsUnit was found by id, so its tag
        // is left alone.
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvQty.setTag(null);
        this.tvSaleUnit.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts are written even though mGoods is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate bit. Both it and the goods bit 0x1L fall inside the
                // 0x3L mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for this id fails at the cast.
        if (13 == variableId) {
            setGoods((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.weltanix.lib_core.model.order.OrderGoodsModel Goods) {
        // Stored before the flag is raised. executeBindings reads mGoods after taking the flags,
        // so it picks up this value.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that a setGoods call during the
        // pass raises a fresh flag and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsDisplayQty = null;
        // Read once into a local, so all three texts come from the same model.
        com.weltanix.lib_core.model.order.OrderGoodsModel goods = mGoods;
        java.lang.String goodsSaleUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so the views are cleared rather than
                // keeping the previous row's text.
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.displayQty
                    goodsDisplayQty = goods.getDisplayQty();
                    // read goods.saleUnit
                    goodsSaleUnit = goods.getSaleUnit();
                }
        }
        // For example, after setGoods alone, dirtyFlags is 0x1L, and 0x1L & 0x3L is nonzero, so
        // all three texts are written. When the flags are 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, goodsDisplayQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaleUnit, goodsSaleUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
