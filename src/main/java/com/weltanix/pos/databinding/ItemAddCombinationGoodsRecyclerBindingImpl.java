package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.pos.R;

import java.math.BigDecimal;

/**
 * Each variable owns one dirty bit: item 0x1, goodCount 0x2, visibleCount 0x4. Bit 0x8 means
 * rebind everything. Each block in executeBindings is guarded by its inputs' bits plus 0x8.
 */
public class ItemAddCombinationGoodsRecyclerBindingImpl extends ItemAddCombinationGoodsRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound attributes are found by id in slots 12–15. Slots 1–11 hold the views
        // that carry bindings.
        sViewsWithIds.put(R.id.flow_content, 12);
        sViewsWithIds.put(R.id.tv_sold_out, 13);
        sViewsWithIds.put(R.id.iv_sold_out, 14);
        sViewsWithIds.put(R.id.group_sold_out, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAddCombinationGoodsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, eleven bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemAddCombinationGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[13]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[10]
            );
        // Tags used to locate bound views during mapping are cleared once the views are held in
        // fields.
        this.divider.setTag(null);
        this.divider1.setTag(null);
        this.ivPractice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvAddPrice.setTag(null);
        this.tvAddPriceLabel.setTag(null);
        this.tvGoodQty.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsStock.setTag(null);
        this.tvGoodsStock1.setTag(null);
        this.tvSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // These ids must equal the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (17 == variableId) {
            setItem((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else if (10 == variableId) {
            setGoodCount((java.math.BigDecimal) variable);
        }
        else if (37 == variableId) {
            setVisibleCount((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderGoodsModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setGoodCount(@Nullable java.math.BigDecimal GoodCount) {
        this.mGoodCount = GoodCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setVisibleCount(@Nullable java.lang.Boolean VisibleCount) {
        this.mVisibleCount = VisibleCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tvAddTvColorColorFF8606TvAddTvColorStrokeColor = 0;
        int dividerBgColorColorFF8606DividerBgColorStrokeColor = 0;
        java.lang.String itemGoodsName = null;
        java.lang.String itemGoodsStock = null;
        boolean itemNeedPracticeOrFeed = false;
        boolean goodCountIntValueZero = false;
        boolean itemPlusSalePriceIntValueZero = false;
        int dividerBgColorColorFF8606DividerBgColorStrokeColor1 = 0;
        android.graphics.drawable.Drawable tvAddIsSelectedViewDrawableDialogPracticeSelectViewDrawableDialogPracticeDefault = null;
        java.math.BigDecimal itemPlusSalePrice = null;
        boolean goodCountIntValueZero1 = false;
        java.lang.String itemGoodsNameTvGoodsNameAndroidStringGoodsNameWithUnitItemGoodsNameItemSaleUnit = null;
        int tvSubTvColorColorFF8606TvSubTvColorStrokeColor = 0;
        boolean visibleCountUnboxVisibleCount = false;
        java.lang.String itemSaleUnit = null;
        boolean visibleCountUnboxVisibleCount2 = false;
        float dividerHeightTvTvAddGetResourcesGetDimensionIntValueTvAddIsSelectedVisibleCount2Float08aspect143 = 0;
        float dividerBackgroundWidthIntValueDpFloat = 0;
        int goodCountCompareToZero = 0;

        // Take and clear the pending flags together. A setter running after this point marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses one snapshot.
        com.weltanix.lib_core.model.order.OrderGoodsModel item = mItem;
        java.math.BigDecimal goodCount = mGoodCount;
        java.lang.Boolean visibleCount = mVisibleCount;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves name, unit, stock and price null and the practice flag false.
                // The name format still runs, with null arguments.
                if (item != null) {
                    // read item.specs, which tells the SKUs of one goods apart (中杯, 大杯); goods
                    // without specs show their saleUnit
                    itemSaleUnit = item.getSpecs().isEmpty() ? item.getSaleUnit() : item.getSpecs();
                    // read item.plusSalePrice
                    itemPlusSalePrice = item.getPlusSalePrice();
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                    // read item.displayStock()
                    itemGoodsStock = item.displayStock();
                    // read item.needPracticeOrFeed
                    itemNeedPracticeOrFeed = item.getNeedPracticeOrFeed();
                }


                // read tvGoodsName.getResources().getString(R.string.goods_name_with_unit, item.goodsName, item.saleUnit)
                itemGoodsNameTvGoodsNameAndroidStringGoodsNameWithUnitItemGoodsNameItemSaleUnit = tvGoodsName.getResources().getString(R.string.goods_name_with_unit, itemGoodsName, itemSaleUnit);


                // the extra price is hidden when it is missing or zero
                itemPlusSalePriceIntValueZero = itemPlusSalePrice == null || itemPlusSalePrice.compareTo(BigDecimal.ZERO) == 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // compareTo ignores scale, so 0.00 counts as zero. A null count leaves the result
                // at 0 and is also treated as zero.
                if (goodCount != null) {
                    // read goodCount.compareTo(BigDecimal.ZERO)
                    goodCountCompareToZero = goodCount.compareTo(BigDecimal.ZERO);
                }
                // Any nonzero count, negative included, selects the highlighted style. For 2,
                // compareTo gives 1: color_FF8606, dp_2 dividers, dialog_practice_select
                // background, and the quantity is shown. For 0 or null: stroke_color, dp_1,
                // dialog_practice_default, and the quantity is gone.
                goodCountIntValueZero = goodCountCompareToZero != 0;
                goodCountIntValueZero1 = goodCountCompareToZero == 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if(goodCountIntValueZero) {
                        dirtyFlags |= 0xa8aa0L;
                }
                else {
                        dirtyFlags |= 0x54550L;
                }
            }


                tvAddTvColorColorFF8606TvAddTvColorStrokeColor = getColorFromResource(tvAdd, goodCountIntValueZero ? R.color.color_FF8606 : R.color.stroke_color);
                dividerBgColorColorFF8606DividerBgColorStrokeColor = getColorFromResource(divider, goodCountIntValueZero ? R.color.color_FF8606 : R.color.stroke_color);
                dividerHeightTvTvAddGetResourcesGetDimensionIntValueTvAddIsSelectedVisibleCount2Float08aspect143 = goodCountIntValueZero ? (divider.getResources().getDimension(R.dimen.dp_2)) : (divider.getResources().getDimension(R.dimen.dp_1));
                dividerBackgroundWidthIntValueDpFloat = goodCountIntValueZero ? (divider1.getResources().getDimension(R.dimen.dp_2)) : (divider1.getResources().getDimension(R.dimen.dp_1));
                tvSubTvColorColorFF8606TvSubTvColorStrokeColor = getColorFromResource(tvSub, goodCountIntValueZero ? R.color.color_FF8606 : R.color.stroke_color);
                dividerBgColorColorFF8606DividerBgColorStrokeColor1 = getColorFromResource(divider1, goodCountIntValueZero ? R.color.color_FF8606 : R.color.stroke_color);
                tvAddIsSelectedViewDrawableDialogPracticeSelectViewDrawableDialogPracticeDefault = AppCompatResources.getDrawable(mboundView0.getContext(), goodCountIntValueZero ? R.drawable.dialog_practice_select : R.drawable.dialog_practice_default);
        }
        if((dirtyFlags & 0xeL) != 0) {

                // safeUnbox maps null to false, which hides the add button and its divider.
                if (visibleCount != null) {
                    // read safeUnbox(visibleCount)
                    visibleCountUnboxVisibleCount = androidx.databinding.ViewDataBinding.safeUnbox(visibleCount);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(visibleCountUnboxVisibleCount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The subtract side needs visibleCount true and a nonzero count. With visible true and
        // count 3 it shows; with count 0, or with visible false whatever the count, it hides.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (goodCount != null) {
                    // read goodCount.compareTo(BigDecimal.ZERO)
                    goodCountCompareToZero = goodCount.compareTo(BigDecimal.ZERO);
                }
                visibleCountUnboxVisibleCount2 = goodCountCompareToZero != 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if(visibleCountUnboxVisibleCount2) {
                        dirtyFlags |= 0xa8aa0L;
                }
                else {
                        dirtyFlags |= 0x54550L;
                }
            }
        }

        if((dirtyFlags & 0xeL) != 0) {

                if(!visibleCountUnboxVisibleCount) {

                        visibleCountUnboxVisibleCount2 = false;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The add button and its divider follow visibleCount alone, so they stay visible
                // at count zero.
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(divider, visibleCountUnboxVisibleCount);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(tvAdd, visibleCountUnboxVisibleCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Divider height and width switch between dp_2 and dp_1 on the same nonzero-count
                // test as the colors.
                com.weltanix.pos.adapter.BindingAdapterKt.setLayoutHeight(divider, dividerHeightTvTvAddGetResourcesGetDimensionIntValueTvAddIsSelectedVisibleCount2Float08aspect143);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBgColorColorFF8606DividerBgColorStrokeColor));
                com.weltanix.pos.adapter.BindingAdapterKt.setLayoutWidth(divider1, dividerBackgroundWidthIntValueDpFloat);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBgColorColorFF8606DividerBgColorStrokeColor1));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView0, tvAddIsSelectedViewDrawableDialogPracticeSelectViewDrawableDialogPracticeDefault);
                this.tvAdd.setTextColor(tvAddTvColorColorFF8606TvAddTvColorStrokeColor);
                // bindForCount receives the raw count, which may be null. The label is gone
                // whenever the count is null or compares equal to zero.
                com.weltanix.pos.adapter.BindingAdapterKt.bindForCount(tvGoodQty, goodCount);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(tvGoodQty, goodCountIntValueZero1);
                this.tvSub.setTextColor(tvSubTvColorColorFF8606TvSubTvColorStrokeColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Guarded by 0xe because this result depends on both goodCount and visibleCount.
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(divider1, visibleCountUnboxVisibleCount2);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(tvSub, visibleCountUnboxVisibleCount2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(ivPractice, itemNeedPracticeOrFeed);
                // The price text and its label hide together when plusSalePrice is null or
                // compares equal to zero.
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsHidden(tvAddPrice, itemPlusSalePriceIntValueZero);
                com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(tvAddPrice, itemPlusSalePrice, 0.7894737f, null, null, null, null, null, null);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsHidden(tvAddPriceLabel, itemPlusSalePriceIntValueZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvGoodsName, itemGoodsNameTvGoodsNameAndroidStringGoodsNameWithUnitItemGoodsNameItemSaleUnit);
                // Both stock views receive the same displayStock() text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvGoodsStock, itemGoodsStock);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvGoodsStock1, itemGoodsStock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): goodCount
        flag 2 (0x4L): visibleCount
        flag 3 (0x8L): null
    flag mapping end*/
}
