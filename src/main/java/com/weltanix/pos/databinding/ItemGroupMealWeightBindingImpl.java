/*
 * Concrete binding for the group-meal weight row. setDetailModel stores an order-line model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then writes the name with its unit, the
 * displayed quantity and the pay amount. Bit 0x2 is the full-rebind bit set by invalidateAll, and
 * mask 0x3 covers both, so all three texts refresh together on every pass that has a pending bit.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemGroupMealWeightBindingImpl extends ItemGroupMealWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four tagged views exist, in slots 0 to 3.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGroupMealWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupMealWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodListName.setTag(null);
        this.tvGoodListQty.setTag(null);
        this.tvGoodListSaleAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies mask 0x3, which forces every text to refresh.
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
        // Any other id returns false. A value that is not an OrderGoodsModel makes the cast throw.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copy and clear under the lock, so a concurrent setDetailModel marks the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.order.OrderGoodsModel detailModel = mDetailModel;
        java.lang.String detailModelSaleUnit = null;
        java.math.BigDecimal detailModelGoodsPayAmount = null;
        java.lang.String detailModelDisplayQty = null;
        java.lang.String detailModelGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every field null, and the format step below still runs with
                // two null arguments. detailModelGoodsName is reused: it first holds the raw name
                // and then the goods_name_with_unit string built from the name and the sale unit.
                if (detailModel != null) {
                    // read detailModel.saleUnit
                    detailModelSaleUnit = detailModel.getSaleUnit();
                    // read detailModel.goodsPayAmount
                    detailModelGoodsPayAmount = detailModel.getGoodsPayAmount();
                    // read detailModel.displayQty
                    detailModelDisplayQty = detailModel.getDisplayQty();
                    // read detailModel.goodsName
                    detailModelGoodsName = detailModel.getGoodsName();
                }

                // read @string/goods_name_with_unit
                detailModelGoodsName = tvGoodListName.getResources().getString(R.string.goods_name_with_unit, detailModelGoodsName, detailModelSaleUnit);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodListName, detailModelGoodsName);
            TextViewBindingAdapter.setText(this.tvGoodListQty, detailModelDisplayQty);
            // The pay amount goes through the bindForMoney adapter with a fixed scale argument,
            // 0.8333333f here against 0.6666667f in the other rows.
            BindingAdapterKt.bindForMoney(this.tvGoodListSaleAmount, detailModelGoodsPayAmount, 0.8333333f, null, null, null, null, null, null);
        }
    }
}
