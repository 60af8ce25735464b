/*
 * Binds one goods line of an order list: it holds the row's views, takes an OrderGoodsModel, a
 * selection flag and a goods type, and on rebind turns the model's fields into visibility, text,
 * money amounts, text size, start padding and background colour. Each setter records which input
 * changed as a bit in mDirtyFlags (0x2 model, 0x4 select, 0x8 full invalidation) and asks for a
 * rebind. executeBindings later takes those bits and zeroes them under the lock, then updates only
 * the views whose masks match. While it runs, higher bits are OR-ed into its local copy to record
 * which way each condition went, and later steps test those bits instead of the conditions.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class ItemOrderGoodsShopRecyclerBindingImpl extends ItemOrderGoodsShopRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves every view from this row's own
        // hierarchy.
        sIncludes = null;
        // Views that have an id but no binding expression get a fixed slot here; the flow and the
        // dash line take slots 20 and 21, after the tagged views in slots 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow_practice_dish, 20);
        sViewsWithIds.put(R.id.dashLine, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    /**
     * Starting with every bit set makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderGoodsShopRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row and fills a 22-slot array: tagged views go by their tag index,
        // the two id-only views by sViewsWithIds, and the root sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemOrderGoodsShopRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, and the views follow the base constructor's
        // parameter order; the slot numbers must stay paired with these positions, or a view is
        // cast to the wrong type or bound as the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root and slots 16 and 18 are kept only in this class, because executeBindings writes
        // to them but the base class exposes no field for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the index markers that mapBindings read, so the views' tags
        // are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.tvChangeGoodsPrice.setTag(null);
        this.tvGoodQty.setTag(null);
        this.tvGoodTotalPrice.setTag(null);
        this.tvGoodX.setTag(null);
        this.tvGoodsCoupon.setTag(null);
        this.tvGoodsFeed.setTag(null);
        this.tvGoodsGift.setTag(null);
        this.tvGoodsMade.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsTakeaway.setTag(null);
        this.tvGoodsTemp.setTag(null);
        this.tvNeedPractice.setTag(null);
        this.tvNeedSideDish.setTag(null);
        this.tvPracticeName.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSideDishPrice.setTag(null);
        this.tvStdUnit.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // This schedules the first executeBindings with bit 0x8, which fills every view even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, because 0x8 alone already passes the 0xa, 0xe
                // and 0x8 masks in executeBindings and so refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: ids 1, 7 and 26 reach the three setters, and any other id
        // returns false so the caller knows this layout has no such variable. A value of the wrong
        // type throws ClassCastException. A null for id 26 throws NullPointerException when it is
        // unboxed into setSelect's boolean.
        boolean variableSet = true;
        if (1 == variableId) {
            setGoodType((com.weltanix.lib_core.enums.GoodsType) variable);
        }
        else if (7 == variableId) {
            setDetailModel((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else if (26 == variableId) {
            setSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodType(@Nullable com.weltanix.lib_core.enums.GoodsType GoodType) {
        this.mGoodType = GoodType;
    }
    public void setDetailModel(@Nullable com.weltanix.lib_core.model.order.OrderGoodsModel DetailModel) {
        // Bit 0x2 makes the model-driven block in executeBindings recompute;
        // notifyPropertyChanged(7) reports the same id that setVariable dispatches on.
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSelect(boolean Select) {
        // Bit 0x4 is tested only through the 0xe mask, so a selection change refreshes just the
        // row background.
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so every field change is ignored and
        // reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and selection are read once, so the whole pass works on one snapshot.
        com.weltanix.lib_core.model.order.OrderGoodsModel detailModel = mDetailModel;
        boolean select = mSelect;
        com.weltanix.lib_data.remote.entity.CouponPreVerifyResp detailModelThirdCoupon = null;
        boolean detailModelGoodsTypeAssemble_detail = false;
        boolean detailModelModifyPriceInt1 = false;
        java.lang.String tvRemarkResourcesGetStringGoodRemarkDetailModelDisplayRemark = null;
        int uiUtilINSTANCEShoppingListPaddingDetailModel = 0;
        boolean detailModelThirdCouponNotNull = false;
        boolean detailModelNeedPracticeFull = false;
        java.lang.String detailModelSaleUnit = null;
        boolean detailModelNeedSideDishFull = false;
        java.lang.String detailModelDisplayQty = null;
        boolean goodTypeIsTemp = false;
        boolean detailModelPackageMarkInt1 = false;
        int detailModelIsPrinted = 0;
        boolean detailModelDisplayGift = false;
        int detailModelGoodsType = 0;
        boolean goodTypeIsSide_dish = false;
        int goodTypeAssembleDetailValue = 0;
        boolean detailModelIsPrintedInt1 = false;
        boolean detailModelDisplayRemark_empty = false;
        boolean detailModelPractice_empty = false;
        java.math.BigDecimal detailModelGoodsSaleAmount = null;
        java.math.BigDecimal detailModelGoodsPayAmount = null;

        // The model is re-read only when bit 0x2 or 0x8 is set. With a null model every getter is
        // skipped and the locals keep their defaults (false, 0, null), so goodsType 0 is still
        // compared with the enum values and shoppingListPadding still receives null.
        if ((dirtyFlags & 0xaL) != 0) {
            int goodTypeSideDishValue = com.weltanix.lib_core.enums.GoodsType.SIDE_DISH.getValue();
            goodTypeAssembleDetailValue = com.weltanix.lib_core.enums.GoodsType.ASSEMBLE_DETAIL.getValue();
            int goodTypeTempValue = com.weltanix.lib_core.enums.GoodsType.TEMP.getValue();
            java.lang.String detailModelDisplayRemark = null;
            java.lang.String detailModelPractice = null;
            int detailModelPackageMark = 0;
            int detailModelSupplyGoodsType = 0;
            int detailModelModifyPrice = 0;

                if (detailModel != null) {
                    // read detailModel.needPracticeFull
                    detailModelNeedPracticeFull = detailModel.getNeedPracticeFull();
                    // read detailModel.saleUnit
                    detailModelSaleUnit = detailModel.getSaleUnit();
                    // read detailModel.goodsPayAmount
                    detailModelGoodsPayAmount = detailModel.getGoodsPayAmount();
                    // read detailModel.isPrinted
                    detailModelIsPrinted = detailModel.isPrinted();
                    // read detailModel.packageMark
                    detailModelPackageMark = detailModel.getPackageMark();
                    // read detailModel.needSideDishFull
                    detailModelNeedSideDishFull = detailModel.getNeedSideDishFull();
                    // read detailModel.goodsType
                    detailModelGoodsType = detailModel.getGoodsType();
                    // read detailModel.displayGift
                    detailModelDisplayGift = detailModel.getDisplayGift();
                    // read detailModel.thirdCoupon
                    detailModelThirdCoupon = detailModel.getThirdCoupon();
                    // read detailModel.supplyGoodsType
                    detailModelSupplyGoodsType = detailModel.getSupplyGoodsType();
                    // read detailModel.displayRemark
                    detailModelDisplayRemark = detailModel.getDisplayRemark();
                    // read detailModel.practice
                    detailModelPractice = detailModel.getPractice();
                    // read detailModel.modifyPrice
                    detailModelModifyPrice = detailModel.isModifyPrice();
                    // read detailModel.displayQty
                    detailModelDisplayQty = detailModel.getDisplayQty();
                    // read detailModel.goodsSaleAmount
                    detailModelGoodsSaleAmount = detailModel.getGoodsSaleAmount();
                }

                // read UIUtils.INSTANCE.shoppingListPadding(detailModel)
                uiUtilINSTANCEShoppingListPaddingDetailModel = com.weltanix.pos.util.UIUtils.INSTANCE.shoppingListPadding(detailModel);

                // read detailModel.isPrinted == 1
                detailModelIsPrintedInt1 = (detailModelIsPrinted) == (1);
                // read detailModel.packageMark != 0
                detailModelPackageMarkInt1 = (detailModelPackageMark) != (0);
                // read detailModel.goodsType == GoodsType.SIDE_DISH.value
                goodTypeIsSide_dish = (detailModelGoodsType) == (goodTypeSideDishValue);
                // read detailModel.goodsType == GoodsType.ASSEMBLE_DETAIL.value
                detailModelGoodsTypeAssemble_detail = (detailModelGoodsType) == (goodTypeAssembleDetailValue);
                // read detailModel.thirdCoupon != null
                detailModelThirdCouponNotNull = (detailModelThirdCoupon) != (null);
                // read detailModel.supplyGoodsType == GoodsType.TEMP.value
                goodTypeIsTemp = (detailModelSupplyGoodsType) == (goodTypeTempValue);

                // The remark text is formatted from the goods_remark resource, with displayRemark
                // as its argument even when that is null.
                tvRemarkResourcesGetStringGoodRemarkDetailModelDisplayRemark = tvRemark.getResources().getString(R.string.goods_remark, detailModelDisplayRemark);

                // read detailModel.modifyPrice == 1
                detailModelModifyPriceInt1 = (detailModelModifyPrice) == (1);
            if((dirtyFlags & 0x40000L) != 0) {
                if(detailModelIsPrintedInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // When packageMark is nonzero, 0x8000 is set; the takeaway test further down reads
            // that bit.
            if((dirtyFlags & 0xaL) != 0) {
                if(detailModelPackageMarkInt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // Side dishes set 0x80, and that bit alone enables the pay-versus-sale price
                // comparison further down.
                if(goodTypeIsSide_dish) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(detailModelGoodsTypeAssemble_detail) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // A null remark leaves the empty flag false, so bindIsGone receives the same value
                // for null as for a non-empty remark; only "" passes true.
                if (detailModelDisplayRemark != null) {
                    // read detailModel.displayRemark.empty
                    detailModelDisplayRemark_empty = detailModelDisplayRemark.isEmpty();
                }

                if (detailModelPractice != null) {
                    // read detailModel.practice.empty
                    detailModelPractice_empty = detailModelPractice.isEmpty();
                }
        }
        // Selected rows set 0x80000 and unselected rows 0x40000. A model change (0x2) also
        // re-evaluates this, because the background depends on both inputs.
        if ((dirtyFlags & 0xeL) != 0) {
                if(select) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }

        // read packageMark != 0 && goodsType != GoodsType.ASSEMBLE_DETAIL.value
        boolean detailModelGoodsTypeNotAssemble_detail = ((dirtyFlags & 0x8000L) != 0) && ((detailModelGoodsType) != (goodTypeAssembleDetailValue));

        int mboundView0BackgroundColor = 0;
        // Runs only for unselected rows. isPrinted is read again because, when only select changed
        // (bit 0x4), the model block above was skipped and the local still holds 0.
        if ((dirtyFlags & 0x40000L) != 0) {
                // unselected rows are tinted once the goods have been printed
                if (detailModel != null) {
                    // read detailModel.isPrinted
                    detailModelIsPrinted = detailModel.isPrinted();
                }

                // read detailModel.isPrinted == 1
                detailModelIsPrintedInt1 = (detailModelIsPrinted) == (1);
            if((dirtyFlags & 0x40000L) != 0) {
                if(detailModelIsPrintedInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: an unselected row whose isPrinted is 1 gets color_DFFCE3; any other
            // isPrinted value gets white.
            mboundView0BackgroundColor = getColorFromResource(mboundView0, detailModelIsPrintedInt1 ? R.color.color_DFFCE3 : R.color.white);
        }

        boolean goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail = false;
        float tvGoodsNameResourcesGetDimensionGoodsTypeProduct = 0f;
        // Side dishes and assemble details count as sub-lines: the combined flag shrinks the name
        // from sp_14 to sp_12 and hides quantity, "x", total and unit. Bit 0x100 marks a plain
        // line and gates the sale-amount test further down.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isSide_dish || goodsType == GoodsType.ASSEMBLE_DETAIL.value
                goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail = (goodTypeIsSide_dish) || (detailModelGoodsTypeAssemble_detail);
            if((dirtyFlags & 0xaL) != 0) {
                if(goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                tvGoodsNameResourcesGetDimensionGoodsTypeProduct = tvGoodsName.getResources().getDimension(goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail ? R.dimen.sp_12 : R.dimen.sp_14);
        }

        int detailModelGoodsPayAmountCompareToGoodsSaleAmount = 0;
        boolean detailModelGoodsPayAmountGoodsSaleAmt = false;
        // The comparison runs only for side dishes. A null pay amount leaves the result 0, so the
        // flag stays false. A null sale amount with a non-null pay amount makes
        // BigDecimal.compareTo throw NullPointerException. compareTo ignores scale, so 10.0
        // against 10.00 counts as equal, while 8.00 against 10.00 gives -1 and sets the flag.
        if ((dirtyFlags & 0x80L) != 0) {
                if (detailModelGoodsPayAmount != null) {
                    // read detailModel.goodsPayAmount.compareTo(detailModel.goodsSaleAmount)
                    detailModelGoodsPayAmountCompareToGoodsSaleAmount = detailModelGoodsPayAmount.compareTo(detailModelGoodsSaleAmount);
                }
                detailModelGoodsPayAmountGoodsSaleAmt = (detailModelGoodsPayAmountCompareToGoodsSaleAmount) != (0);
        }

        boolean detailModelPackageMarkGoodsTypeNotAssemble_detail = false;
        boolean goodTypeIsSide_dishGoodsPayAmountGoodsSaleAmt = false;
        if ((dirtyFlags & 0xaL) != 0) {
                // The takeaway tag needs a nonzero packageMark and a goodsType other than assemble
                // detail. The side dish's sale amount shows only when it is a side dish whose pay
                // amount differs.
                detailModelPackageMarkGoodsTypeNotAssemble_detail = (detailModelPackageMarkInt1) && (detailModelGoodsTypeNotAssemble_detail);
                goodTypeIsSide_dishGoodsPayAmountGoodsSaleAmt = (goodTypeIsSide_dish) && (detailModelGoodsPayAmountGoodsSaleAmt);
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // a selected row always takes the highlight color
                if (select) {
                    mboundView0BackgroundColor = getColorFromResource(mboundView0, R.color.color_DFEBFC);
                }
        }
        else {
                // This colour is never applied, because the background setter below uses the same
                // 0xe mask.
                mboundView0BackgroundColor = 0;
        }

        // the sale amount is hidden for side dishes, assemble details and unchanged prices
        boolean detailModelGoodsPayAmountEqualsGoodsSaleAmt = ((dirtyFlags & 0x100L) != 0)
                && ((detailModelGoodsPayAmount != null ? detailModelGoodsPayAmount.compareTo(detailModelGoodsSaleAmount) : detailModelGoodsPayAmountCompareToGoodsSaleAmount) == 0);
        if ((dirtyFlags & 0xaL) != 0) {
                if (goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail) {
                    detailModelGoodsPayAmountEqualsGoodsSaleAmt = true;
                }
        }
        else {
                // When the model is untouched this value goes unused, because every view that
                // reads it is bound under the 0xa mask.
                detailModelGoodsPayAmountEqualsGoodsSaleAmt = false;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The colour int becomes a ColorDrawable, so a value of 0 yields a transparent
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All of the views below read only model-derived locals, so they are rebound together
            // whenever bit 0x2 or 0x8 is set.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, uiUtilINSTANCEShoppingListPaddingDetailModel);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView16, detailModelGoodsPayAmountEqualsGoodsSaleAmt);
            // Both secondary price views show the sale amount: mboundView16 for plain lines whose
            // price changed, and mboundView18 for side dishes whose price changed.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView16, detailModelGoodsSaleAmount, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView18, goodTypeIsSide_dishGoodsPayAmountGoodsSaleAmt);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView18, detailModelGoodsSaleAmount, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvChangeGoodsPrice, detailModelModifyPriceInt1);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvGoodQty, goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodQty, detailModelDisplayQty);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvGoodTotalPrice, goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail);
            // The total and the side-dish price both show the pay amount, which is what the
            // customer is charged after changes.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvGoodTotalPrice, detailModelGoodsPayAmount, 0.8333333f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvGoodX, goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsCoupon, detailModelThirdCouponNotNull);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsFeed, goodTypeIsSide_dish);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsGift, detailModelDisplayGift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsMade, detailModelIsPrintedInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvGoodsName, tvGoodsNameResourcesGetDimensionGoodsTypeProduct);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsTakeaway, detailModelPackageMarkGoodsTypeNotAssemble_detail);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvGoodsTemp, goodTypeIsTemp);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvNeedPractice, detailModelNeedPracticeFull);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvNeedSideDish, detailModelNeedSideDishFull);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvPracticeName, detailModelPractice_empty);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvRemark, detailModelDisplayRemark_empty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkResourcesGetStringGoodRemarkDetailModelDisplayRemark);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvSideDishPrice, goodTypeIsSide_dish);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvSideDishPrice, detailModelGoodsPayAmount, 0.8333333f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvStdUnit, goodTypeIsSide_dish_detailModelGoodsTypeAssemble_detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStdUnit, detailModelSaleUnit);
        }
        // bindLine depends on no variable, so it runs only on full invalidation: once from the
        // constructor and again after any invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindLine(this.mboundView16, true);
            com.weltanix.pos.adapter.BindingAdapterKt.bindLine(this.mboundView18, true);
        }
    }
}
