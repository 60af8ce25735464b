/*
 * Turns one OrderGoods into the state of an order row: start padding, index, name size, quantity
 * and unit, practice and remark text, gift and side-dish markers, and two price labels. setGoods
 * sets dirty bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings later
 * snapshots and clears the flags under the lock, and recomputes everything when either bit is
 * present. Bits above 0x4 are set only on the local copy inside executeBindings. They record which
 * way a condition went, so follow-up checks such as the price comparison run only on the branch
 * that needs them.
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
import com.weltanix.lib_data.remote.entity.OrderGoods;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;
import com.weltanix.pos.util.UIUtils;

import java.math.BigDecimal;

public class ItemCallOrderGoodsRecyclerBindingImpl extends ItemCallOrderGoodsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places these ids at slots 14 and 15 of the array that mapBindings fills; the constructor
        // reads those slots as flowName and dashLine.
        sViewsWithIds.put(R.id.flow_name, 14);
        sViewsWithIds.put(R.id.dashLine, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views at slots 10 and 12 are both bound to the sale amount and are only reached from
     * executeBindings, so they have no public field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;

    public ItemCallOrderGoodsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCallOrderGoodsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must line up with the superclass parameters. For example, slot 1 becomes
        // tvIndex, slot 9 tvGoodQty and slot 13 tvSideDishPrice.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each bound view's tag, then setRootTag records this binding on the root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvGoodQty.setTag(null);
        this.tvGoodTotalPrice.setTag(null);
        this.tvGoodX.setTag(null);
        this.tvGoodsFeed.setTag(null);
        this.tvGoodsGift.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvIndex.setTag(null);
        this.tvPracticeName.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSideDishPrice.setTag(null);
        this.tvStdUnit.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setGoods is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit. That bit both
                // recomputes all derived values and runs the bindLine calls that no other bit
                // reaches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so it sees
            // either pending bits or a finished snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 1 goes to setGoodType and 13 goes to setGoods, the same id
        // setGoods reports through notifyPropertyChanged. Any other id returns false, telling the
        // caller the variable is not part of this layout. A value of the wrong type fails the cast
        // with ClassCastException.
        if (1 == variableId) {
            setGoodType((com.weltanix.lib_core.enums.GoodsType) variable);
        }
        else if (13 == variableId) {
            setGoods((com.weltanix.lib_data.remote.entity.OrderGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodType(@Nullable com.weltanix.lib_core.enums.GoodsType GoodType) {
        this.mGoodType = GoodType;
    }

    public void setGoods(@Nullable com.weltanix.lib_data.remote.entity.OrderGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // The bit is set before notifying and requesting the rebind, so the pending pass is
            // sure to see the goods change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local observable fields, so there is nothing to react to
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means a setGoods arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderGoods goods = mGoods;
        boolean goodsGift = false;
        String goodsQty = null;
        String goodsPractice = null;
        String goodsStdUnit = null;
        int goodsType = 0;
        String goodsRemark = null;
        int goodsIndex = 0;
        BigDecimal goodsPayAmount = null;
        int listLevel = 0;
        BigDecimal goodsSaleAmount = null;
        int uiPadding = 0;
        boolean goodsPracticeEmpty = false;
        String practiceText = null;
        boolean isSideDish = false;
        boolean isAssembleDetail = false;
        String remarkText = null;
        boolean hideIndex = false;
        boolean goodsRemarkEmpty = false;

        // 0x6 means goods changed or a full rebind was requested. Without either, nothing is
        // recomputed and the views keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {
                int sideDishValue = GoodsType.SIDE_DISH.getValue();
                int assembleDetailValue = GoodsType.ASSEMBLE_DETAIL.getValue();

                // A null goods leaves every read at its default: null strings and amounts, and
                // zero for type, index and level. shoppingListPadding below still receives that
                // null.
                if (goods != null) {
                    goodsGift = goods.getDisplayGift();
                    goodsQty = goods.getDisplayQty();
                    goodsPractice = goods.getPractice();
                    goodsStdUnit = goods.getSaleUnit();
                    goodsType = goods.getGoodsType();
                    goodsRemark = goods.getDetailRemark();
                    goodsIndex = goods.getIndex();
                    goodsPayAmount = goods.getGoodsPayAmount();
                    listLevel = goods.getListLevel();
                    goodsSaleAmount = goods.getGoodsSaleAmount();
                }

                // read UIUtils.shoppingListPadding(goods)
                uiPadding = UIUtils.INSTANCE.shoppingListPadding(goods);
                // read goods.practice.isEmpty
                goodsPracticeEmpty = (goodsPractice != null) ? goodsPractice.isEmpty() : false;
            // goodsPracticeEmpty is false both for a non-empty practice and for null. Bit 0x8
            // marks that branch, so the null test further down runs only there, while 0x10 marks
            // an empty string.
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsPracticeEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read tvPracticeName.getResources().getString(R.string.goods_practice, goodsPractice)
                practiceText = tvPracticeName.getResources().getString(R.string.goods_practice, goodsPractice);
                // read goods.goodsType == GoodsType.SIDE_DISH.getValue()
                isSideDish = goodsType == sideDishValue;
                // read goods.goodsType == GoodsType.ASSEMBLE_DETAIL.getValue()
                isAssembleDetail = goodsType == assembleDetailValue;
                // read tvRemark.getResources().getString(R.string.goods_remark, goodsRemark)
                remarkText = tvRemark.getResources().getString(R.string.goods_remark, goodsRemark);
                // read goods.listLevel != 1
                hideIndex = listLevel != 1;
            // Side dishes set 0x1400, whose 0x400 part enables the pay-versus-sale comparison.
            // Other goods set 0xa00, skip that comparison and keep payDiffersFromSale false.
            if((dirtyFlags & 0x6L) != 0) {
                if(isSideDish) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            // With a null goods, listLevel stays 0, so hideIndex is true and the index is hidden;
            // only rows at level 1 show it.
            if((dirtyFlags & 0x6L) != 0) {
                if(isAssembleDetail) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read goodsRemark.isEmpty
            goodsRemarkEmpty = (goodsRemark != null) ? goodsRemark.isEmpty() : false;
            // As with practice, a null remark makes goodsRemarkEmpty false and takes the 0x80
            // branch, which enables the remark null test below.
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsRemarkEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Both values stay at their defaults unless bit 0x400 is set, which happens only for a
        // side dish.
        int payCompareSale = 0;
        boolean payDiffersFromSale = false;
        // Example: a side dish paying 8.00 against a sale amount of 10.00 gives compareTo -1, so
        // payDiffersFromSale is true. Paying 10.00 against 10.00 gives 0 and false, and a null pay
        // amount also counts as 0.
        if((dirtyFlags & 0x400L) != 0) {
            // read goodsPayAmount.compareTo(goodsSaleAmount)
            payCompareSale = (goodsPayAmount != null) ? goodsPayAmount.compareTo(goodsSaleAmount) : 0;
            payDiffersFromSale = payCompareSale != 0;
        }
        // read goods.detailRemark == null
        boolean goodsRemarkNull = (dirtyFlags & 0x80L) != 0 && goodsRemark == null;

        // side dishes and assemble details are shown in compact form
        boolean isCompactItem = false;
        // Compact goods get the sp_12 name size instead of sp_14. They also have tvGoodQty,
        // tvGoodX, tvGoodTotalPrice and tvStdUnit hidden.
        float goodsNameTextSize = 0.0F;
        if ((dirtyFlags & 0x6L) != 0) {
                isCompactItem = isSideDish || isAssembleDetail;
            if((dirtyFlags & 0x6L) != 0) {
                // 0x8000 is set only for non-compact goods and gates the pay-equals-sale test that
                // can hide the slot 10 label.
                if(isCompactItem) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isCompactItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read tvGoodsName.getResources().getDimension(isCompactItem ? R.dimen.sp_12 : R.dimen.sp_14)
                goodsNameTextSize = tvGoodsName.getResources().getDimension(isCompactItem ? R.dimen.sp_12 : R.dimen.sp_14);
        }
        // read goods.practice == null
        boolean goodsPracticeNull = (dirtyFlags & 0x8L) != 0 && goodsPractice == null;

        boolean hidePractice = false;
        boolean hideRemark = false;
        // showOriginalPrice needs a side dish whose amounts differ. payDiffersFromSale can only
        // become true on the side-dish branch anyway.
        boolean showOriginalPrice = false;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: practice "" hides through the empty test, null hides through the 0x8
                // null test, and "abc" shows the formatted goods_practice text. The same logic
                // applies to the remark.
                hidePractice = goodsPracticeEmpty || goodsPracticeNull;
                hideRemark = goodsRemarkEmpty || goodsRemarkNull;
                showOriginalPrice = isSideDish && payDiffersFromSale;
        }
        // Evaluated only for non-compact goods. For a null pay amount it falls back to
        // payCompareSale, which is still 0 because 0x400 is never set for a non-side-dish, so the
        // result is true.
        boolean payEqualsSale = (dirtyFlags & 0x8000L) != 0
                && ((goodsPayAmount != null) ? goodsPayAmount.compareTo(goodsSaleAmount) : payCompareSale) == 0;
        boolean hideOriginalPrice = false;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: a normal item paying 9.00 against 10.00 keeps the slot 10 label
                // visible, and at 10.00 against 10.00 it is hidden. A side dish always hides it
                // and may show the slot 12 label instead.
                hideOriginalPrice = isCompactItem || payEqualsSale;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Slots 10 and 12 both show goodsSaleAmount, while tvGoodTotalPrice and
            // tvSideDishPrice show goodsPayAmount. tvGoodsFeed and tvSideDishPrice are shown only
            // for side dishes.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, uiPadding);
            BindingAdapterKt.bindIsGone(this.mboundView10, hideOriginalPrice);
            BindingAdapterKt.bindForMoney(this.mboundView10, goodsSaleAmount, 0.6666667F, null, null, null, null, null, null);
            BindingAdapterKt.bindIsVisible(this.mboundView12, showOriginalPrice);
            BindingAdapterKt.bindForMoney(this.mboundView12, goodsSaleAmount, 0.6666667F, null, null, null, null, null, null);
            BindingAdapterKt.bindIsGone(this.tvGoodQty, isCompactItem);
            TextViewBindingAdapter.setText(this.tvGoodQty, goodsQty);
            BindingAdapterKt.bindIsGone(this.tvGoodTotalPrice, isCompactItem);
            BindingAdapterKt.bindForMoney(this.tvGoodTotalPrice, goodsPayAmount, 0.8333333F, null, null, null, null, null, null);
            BindingAdapterKt.bindIsGone(this.tvGoodX, isCompactItem);
            BindingAdapterKt.bindIsVisible(this.tvGoodsFeed, isSideDish);
            BindingAdapterKt.bindIsVisible(this.tvGoodsGift, goodsGift);
            // getDimension already returns pixels scaled from the sp resource, and
            // TextViewBindingAdapter applies the value as a pixel size.
            TextViewBindingAdapter.setTextSize(this.tvGoodsName, goodsNameTextSize);
            BindingAdapterKt.bindForCount(this.tvIndex, goodsIndex);
            BindingAdapterKt.bindIsGone(this.tvIndex, hideIndex);
            BindingAdapterKt.bindIsGone(this.tvPracticeName, hidePractice);
            TextViewBindingAdapter.setText(this.tvPracticeName, practiceText);
            BindingAdapterKt.bindIsGone(this.tvRemark, hideRemark);
            TextViewBindingAdapter.setText(this.tvRemark, remarkText);
            BindingAdapterKt.bindIsVisible(this.tvSideDishPrice, isSideDish);
            BindingAdapterKt.bindForMoney(this.tvSideDishPrice, goodsPayAmount, 0.8333333F, null, null, null, null, null, null);
            BindingAdapterKt.bindIsGone(this.tvStdUnit, isCompactItem);
            TextViewBindingAdapter.setText(this.tvStdUnit, goodsStdUnit);
        }
        // Only the full-rebind bit reaches this block. The two sale-amount labels get bindLine
        // once after construction or invalidateAll, not on every goods change.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.bindLine(this.mboundView10, true);
            BindingAdapterKt.bindLine(this.mboundView12, true);
        }
    }
    // dirty flag: 0x1 goodType, 0x2 goods, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
