/*
 * Concrete binding for the group-meal goods row. setGoods fills the name and the price and
 * decides, from isWeight(), what is passed to bindIsGone for the bottom bar; setGoodLogo sets the
 * icon image. Each setter sets its dirty bit, 0x1 for goods and 0x2 for the logo, and requests a
 * rebind, while 0x4 is the full-rebind bit from invalidateAll. executeBindings applies each group
 * only under its mask, and applies the corner radius only under 0x4, that is, on the first pass or
 * after invalidateAll.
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

public class ItemGroupMealGoodBindingImpl extends ItemGroupMealGoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bindings. Listing them places each in a fixed slot, 5 to 11,
        // of the twelve-slot array, so the base class can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_meal_good_unit, 5);
        sViewsWithIds.put(R.id.view_hor_line, 6);
        sViewsWithIds.put(R.id.tv_group_meal_jian, 7);
        sViewsWithIds.put(R.id.tv_group_meal_icon_jian, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.tv_group_meal_jia, 10);
        sViewsWithIds.put(R.id.tv_group_meal_icon_jia, 11);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final com.weltanix.pos.view.roundview.RoundConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemGroupMealGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGroupMealGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the tagged views and slots 5 to 11 come from sViewsWithIds, so the
        // argument order must match the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.conBottom.setTag(null);
        this.mboundView0 = (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMealGoodName.setTag(null);
        this.tvMealGoodPrice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which under bit 0x4 also applies the radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches masks 0x5, 0x6 and 0x4, so every view is refreshed.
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
        if (13 == variableId) {
            setGoods((com.weltanix.lib_core.model.goods.GoodsModel) variable);
        }
        else if (12 == variableId) {
            // The cast unboxes the Object, so a null or a non-Integer value throws instead of
            // returning false.
            setGoodLogo((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.weltanix.lib_core.model.goods.GoodsModel Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setGoodLogo(int GoodLogo) {
        this.mGoodLogo = GoodLogo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copy and clear under the lock, so a concurrent setter marks the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.goods.GoodsModel goods = mGoods;
        int goodLogo = mGoodLogo;
        java.lang.String goodsGoodsName = null;
        int goodsIsWeight = 0;
        boolean goodsIsWeightIntegerOne = false;
        java.math.BigDecimal goodsSalesPrice = null;

        // A null goods model leaves the name and price null and isWeight at 0, so false is passed
        // to bindIsGone.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.salesPrice
                    goodsSalesPrice = goods.getSalesPrice();
                    // read goods.isWeight()
                    goodsIsWeight = goods.isWeight();
                }

                // read goods.isWeight().equals(1)
                goodsIsWeightIntegerOne = (goodsIsWeight) == (1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When isWeight() returns 1, true is passed to bindIsGone for the bottom bar; for any
            // other value, 0 included, false is passed.
            BindingAdapterKt.bindIsGone(this.conBottom, goodsIsWeightIntegerOne);
            TextViewBindingAdapter.setText(this.tvMealGoodName, goodsGoodsName);
            BindingAdapterKt.bindForMoney(this.tvMealGoodPrice, goodsSalesPrice, 0.6666667f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The radius is the dp_6 dimension resolved to pixels for the current display, and it
            // does not depend on any variable.
            BindingAdapterKt.bindRadius(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.dp_6), null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs when the logo changes or on a full rebind. After setGoods alone the flags
            // are 0x1, so this is skipped and the icon keeps its last image.
            BindingAdapterKt.bindSrc(this.mboundView1, goodLogo);
        }
    }
}
