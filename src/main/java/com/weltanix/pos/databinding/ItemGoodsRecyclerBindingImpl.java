/*
 * Binds a goods tile to a GoodsModel and a font setting. The goods supplies the sale price,
 * whether a minimum-price label shows, and whether it is an assembled item, which shows a tag and
 * narrows the name's start padding. fontModel is passed with resource int arrays to size four text
 * views. Changes use the same dirty-bit scheme as the other bindings: 0x1 for fontModel, 0x2 for
 * goods, and 0x4 for a full pass. The four sold-out views are registered by id only and no value
 * is bound to them here.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemGoodsRecyclerBindingImpl extends ItemGoodsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry no bound expression, so they are mapped by id into slots 5 to 8. This
        // lets them fill the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sold_remain, 5);
        sViewsWithIds.put(R.id.tv_sold_out, 6);
        sViewsWithIds.put(R.id.iv_sold_out, 7);
        sViewsWithIds.put(R.id.group_sold_out, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemGoodsRecyclerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 4 are kept locally as the root and the minimum-price label. The other slots
        // go to the superclass in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvSalePrice.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 9 and 13 match the ids the two setters notify. The value for 9 is cast to Integer and
        // then unboxed into an int.
        if (9 == variableId) {
            setFontModel((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setGoods((com.weltanix.lib_core.model.goods.GoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFontModel(int FontModel) {
        this.mFontModel = FontModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setGoods(@Nullable com.weltanix.lib_core.model.goods.GoodsModel Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontModel = mFontModel;
        com.weltanix.lib_core.model.goods.GoodsModel goods = mGoods;
        java.math.BigDecimal goodsGetSalesPrice = null;
        boolean goodsGetSkuMiniPrice = false;
        boolean goodsIsAssembleGoods = false;
        // When goods is null these stay in effect: the price is passed as null, both labels are
        // hidden, and the padding takes the dp_8 branch.
        float tvGoodsNamePaddingStart = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // read goods != null
            if (goods != null) {
                // read goods.getSalesPrice()
                goodsGetSalesPrice = goods.getSalesPrice();
                    // read goods.getSkuMiniPrice()
                    goodsGetSkuMiniPrice = goods.getSkuMiniPrice();
                    // read goods.isAssembleGoods()
                    goodsIsAssembleGoods = goods.isAssembleGoods();
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Bit 0x10 records the assembled branch and 0x8 the plain branch. These bits live
                // only in this local copy.
                if (goodsIsAssembleGoods) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read tvGoodsName.getResources().getDimension(goods.isAssembleGoods() ? R.dimen.dp_5 : R.dimen.dp_8)
                tvGoodsNamePaddingStart = tvGoodsName.getResources().getDimension(goodsIsAssembleGoods ? R.dimen.dp_5 : R.dimen.dp_8);
        }

        // The corner radius depends on no variable, so it is applied only on a full pass from
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.dp_6), null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView4, goodsGetSkuMiniPrice);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tvGoodsName, tvGoodsNamePaddingStart);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvSalePrice, goodsGetSalesPrice, 2/3f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvTag, goodsIsAssembleGoods);
        }
        // Runs when fontModel changes or on a full pass. The tag uses the goods_list_flag array
        // and the other three views use goods_list_name.
        if ((dirtyFlags & 0x5L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindCustomFontSize(this.mboundView4, fontModel, mboundView4.getResources().getIntArray(R.array.goods_list_name));
            com.weltanix.pos.adapter.BindingAdapterKt.bindCustomFontSize(this.tvGoodsName, fontModel, tvGoodsName.getResources().getIntArray(R.array.goods_list_name));
            com.weltanix.pos.adapter.BindingAdapterKt.bindCustomFontSize(this.tvSalePrice, fontModel, tvSalePrice.getResources().getIntArray(R.array.goods_list_name));
            com.weltanix.pos.adapter.BindingAdapterKt.bindCustomFontSize(this.tvTag, fontModel, tvTag.getResources().getIntArray(R.array.goods_list_flag));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontModel
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
    flag mapping end*/
}
