/*
 * Binds a goods row that shows either as a regular line or as a sub item (side dish or assemble
 * detail), chosen from the model's int goodsType. setDetailModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and reads each
 * model field once. It then derives visibility, the name text size, start padding and price texts,
 * and writes them to the views. Bits above 0x4 are set only in a local copy, to record which
 * branch of each condition applies, so each pay/sale comparison runs only for the case that needs
 * it.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weltanix.lib_core.enums.GoodsType;
import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;
import com.weltanix.pos.util.UIUtils;

import java.math.BigDecimal;

public class ItemPresentationGoodsRecyclerBindingImpl extends ItemPresentationGoodsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // dashLine has an id but no binding expression, so it takes slot 14 after the views in
        // slots 0 to 13.
        sViewsWithIds.put(R.id.dashLine, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Sale-amount view for regular items; it is not exposed as a public field. It is hidden for
     * sub items and whenever the pay amount equals the sale amount.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Sale-amount view for side dishes, visible only when a side dish's pay and sale amounts
     * differ.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;

    public ItemPresentationGoodsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPresentationGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvGoodQty.setTag(null);
        this.tvGoodTotalPrice.setTag(null);
        this.tvGoodX.setTag(null);
        this.tvGoodsCoupon.setTag(null);
        this.tvGoodsFeed.setTag(null);
        this.tvGoodsGift.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvPracticeName.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSideDishPrice.setTag(null);
        this.tvStdUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 falls inside both the 0x6 model mask and the 0x4 bindLine mask, so one
                // invalidation redoes every view.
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
        // 1: goodType, 7: detailModel
        if (1 == variableId) {
            setGoodType((com.weltanix.lib_core.enums.GoodsType) variable);
        }
        else if (7 == variableId) {
            setDetailModel((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodType(@Nullable com.weltanix.lib_core.enums.GoodsType GoodType) {
        // Only stores the value: it sets no dirty bit, sends no property notification and requests
        // no rebind.
        this.mGoodType = GoodType;
    }
    public void setDetailModel(@Nullable com.weltanix.lib_core.model.order.OrderGoodsModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Flag 0x2 marks a model change, which executeBindings picks up through its 0x6 mask.
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // Each local below starts at a neutral default (null, 0 or false); a null model leaves
        // them at those defaults.
        OrderGoodsModel detailModel = mDetailModel;
        java.lang.String detailModelSaleUnit = null;
        BigDecimal detailModelGoodsPayAmount = null;
        int detailModelGoodsType = 0;
        boolean detailModelDisplayGift = false;
        CouponPreVerifyResp detailModelThirdCoupon = null;
        java.lang.String detailModelDisplayRemark = null;
        java.lang.String detailModelPractice = null;
        java.lang.String detailModelDisplayQty = null;
        BigDecimal detailModelGoodsSaleAmount = null;
        int detailModelPadding = 0;
        boolean isSideDish = false;
        boolean isAssembleDetail = false;
        boolean hasThirdCoupon = false;
        java.lang.String tvRemarkText = null;
        boolean detailModelDisplayRemarkIsEmpty = false;
        boolean detailModelPracticeIsEmpty = false;
        boolean isSideDishOrAssembleDetail = false;
        float tvGoodsNameTextSize = 0.0f;
        int payAmountCompareToSaleAmount = 0;
        boolean payAmountDiffersFromSaleAmount = false;
        boolean showSideDishSaleAmount = false;
        boolean payAmountEqualsSaleAmount = false;
        boolean hideSaleAmount = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // The enum values are read on each pass and compared with the model's raw int
                // goodsType.
                int sideDishValue = GoodsType.SIDE_DISH.getValue();
                int assembleDetailValue = GoodsType.ASSEMBLE_DETAIL.getValue();
                if (detailModel != null) {
                    // read detailModel.saleUnit
                    detailModelSaleUnit = detailModel.getSaleUnit();
                    // read detailModel.goodsPayAmount
                    detailModelGoodsPayAmount = detailModel.getGoodsPayAmount();
                    // read detailModel.goodsType
                    detailModelGoodsType = detailModel.getGoodsType();
                    // read detailModel.displayGift
                    detailModelDisplayGift = detailModel.getDisplayGift();
                    // read detailModel.thirdCoupon
                    detailModelThirdCoupon = detailModel.getThirdCoupon();
                    // read detailModel.displayRemark
                    detailModelDisplayRemark = detailModel.getDisplayRemark();
                    // read detailModel.practice
                    detailModelPractice = detailModel.getPractice();
                    // read detailModel.displayQty
                    detailModelDisplayQty = detailModel.getDisplayQty();
                    // read detailModel.goodsSaleAmount
                    detailModelGoodsSaleAmount = detailModel.getGoodsSaleAmount();
                }
                // read UIUtils.INSTANCE.shoppingListPadding(detailModel)
                detailModelPadding = UIUtils.INSTANCE.shoppingListPadding(detailModel);

                // read goodsType == GoodsType.SIDE_DISH.value
                isSideDish = detailModelGoodsType == sideDishValue;
                // read goodsType == GoodsType.ASSEMBLE_DETAIL.value
                isAssembleDetail = detailModelGoodsType == assembleDetailValue;
                // read (detailModel.thirdCoupon != null)
                hasThirdCoupon = detailModelThirdCoupon != null;
                // read tvRemark.getResources().getString(R.string.goods_remark, detailModel.displayRemark)
                tvRemarkText = this.tvRemark.getResources().getString(R.string.goods_remark, detailModelDisplayRemark);

                // Records the side-dish branch in the local flags: 0x10 enables the side-dish
                // pay/sale comparison further down, and the other branch sets 0x8 instead.
                if (isSideDish) {
                        dirtyFlags |= 0x10L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x200L;
                }
                // Same pattern for assemble detail: 0x1000 when it matches, 0x800 when it does
                // not.
                if (isAssembleDetail) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // A null remark keeps this flag false. Only a non-null empty string passes true to
                // bindIsGone for tvRemark.
                if (detailModelDisplayRemark != null) {
                    detailModelDisplayRemarkIsEmpty = detailModelDisplayRemark.isEmpty();
                }
                // The same rule applies to practice: null gives false, and only an empty string
                // gives true.
                if (detailModelPractice != null) {
                    detailModelPracticeIsEmpty = detailModelPractice.isEmpty();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read (goodsType == GoodsType.SIDE_DISH.value) || (goodsType == GoodsType.ASSEMBLE_DETAIL.value)
            isSideDishOrAssembleDetail = isSideDish || isAssembleDetail;

            // 0x40 marks a sub item and 0x20 a regular item. Only 0x20 is tested later, to gate
            // the equality check.
            if (isSideDishOrAssembleDetail) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (isSideDishOrAssembleDetail) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            // sub items use the smaller name text size
            if (isSideDishOrAssembleDetail) {
                tvGoodsNameTextSize = this.tvGoodsName.getResources().getDimension(R.dimen.sp_14);
            }
            else {
                tvGoodsNameTextSize = this.tvGoodsName.getResources().getDimension(R.dimen.sp_16);
            }
        }

        // Runs only for side dishes. For example, pay 5.00 and sale 6.00 give compareTo -1, so the
        // amounts differ. BigDecimal.compareTo throws NullPointerException on a null argument, so
        // goodsSaleAmount must be set whenever goodsPayAmount is. A null pay amount leaves the
        // result at 0, meaning not different.
        if ((dirtyFlags & 0x10L) != 0) {
            if (detailModelGoodsPayAmount != null) {
                // read detailModel.goodsPayAmount.compareTo(detailModel.goodsSaleAmount)
                payAmountCompareToSaleAmount = detailModelGoodsPayAmount.compareTo(detailModelGoodsSaleAmount);
            }
            payAmountDiffersFromSaleAmount = payAmountCompareToSaleAmount != 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // True only for a side dish whose pay amount differs from its sale amount; it drives
            // mboundView12.
            showSideDishSaleAmount = isSideDish ? payAmountDiffersFromSaleAmount : false;
        }
        // Runs only for regular items (0x20). Pay 8.00 with sale 10.00 gives -1, so this is false
        // and the sale amount stays shown; pay 10.00 with sale 10.00 gives 0 and hides it. For a
        // null pay amount, the comparison result was never computed for regular items and is still
        // 0, so the amounts count as equal.
        if ((dirtyFlags & 0x20L) != 0) {
            payAmountEqualsSaleAmount = (detailModelGoodsPayAmount != null ? detailModelGoodsPayAmount.compareTo(detailModelGoodsSaleAmount) : payAmountCompareToSaleAmount) == 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Sub items always hide mboundView10; regular items hide it when pay equals sale.
            hideSaleAmount = isSideDishOrAssembleDetail ? true : payAmountEqualsSaleAmount;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // shoppingListPadding is called even when the model is null.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, detailModelPadding);
            BindingAdapterKt.bindIsGone(this.mboundView10, hideSaleAmount);
            BindingAdapterKt.bindForMoney(this.mboundView10, detailModelGoodsSaleAmount, 0.666666666666666666666666666667f, null, null, null, null, null, null);
            BindingAdapterKt.bindIsVisible(this.mboundView12, showSideDishSaleAmount);
            BindingAdapterKt.bindForMoney(this.mboundView12, detailModelGoodsSaleAmount, 0.666666666666666666666666666667f, null, null, null, null, null, null);
            // Sub items hide the quantity, the x view, the total price and the unit. A side dish
            // shows tvSideDishPrice instead, while an assemble detail shows neither price.
            BindingAdapterKt.bindIsGone(this.tvGoodQty, isSideDishOrAssembleDetail);
            TextViewBindingAdapter.setText(this.tvGoodQty, detailModelDisplayQty);
            BindingAdapterKt.bindIsGone(this.tvGoodTotalPrice, isSideDishOrAssembleDetail);
            BindingAdapterKt.bindForMoney(this.tvGoodTotalPrice, detailModelGoodsPayAmount, 0.833333333333333333333333333333f, null, null, null, null, null, null);
            BindingAdapterKt.bindIsGone(this.tvGoodX, isSideDishOrAssembleDetail);
            BindingAdapterKt.bindIsVisible(this.tvGoodsCoupon, hasThirdCoupon);
            // tvGoodsFeed and tvSideDishPrice follow isSideDish alone, not the combined sub-item
            // flag.
            BindingAdapterKt.bindIsVisible(this.tvGoodsFeed, isSideDish);
            BindingAdapterKt.bindIsVisible(this.tvGoodsGift, detailModelDisplayGift);
            TextViewBindingAdapter.setTextSize(this.tvGoodsName, tvGoodsNameTextSize);
            BindingAdapterKt.bindIsGone(this.tvPracticeName, detailModelPracticeIsEmpty);
            BindingAdapterKt.bindIsGone(this.tvRemark, detailModelDisplayRemarkIsEmpty);
            // The remark is formatted through the goods_remark string resource even when the view
            // is hidden.
            TextViewBindingAdapter.setText(this.tvRemark, tvRemarkText);
            BindingAdapterKt.bindIsVisible(this.tvSideDishPrice, isSideDish);
            BindingAdapterKt.bindForMoney(this.tvSideDishPrice, detailModelGoodsPayAmount, 0.833333333333333333333333333333f, null, null, null, null, null, null);
            BindingAdapterKt.bindIsGone(this.tvStdUnit, isSideDishOrAssembleDetail);
            TextViewBindingAdapter.setText(this.tvStdUnit, detailModelSaleUnit);
        }
        // Only full invalidation reaches this block, because setDetailModel sets 0x2, not 0x4.
        // bindLine is therefore reapplied per invalidateAll, not per model change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterKt.bindLine(this.mboundView10, true);
            BindingAdapterKt.bindLine(this.mboundView12, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodType
        flag 1 (0x2L): detailModel
        flag 2 (0x4L): null
    flag mapping end*/
}
