/*
 * Connects the left shop panel layout to an OrderViewModel and a NormalMainViewModel. The two
 * setters and the LiveData callbacks routed through onFieldChange record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes those bits, recomputes only the values
 * whose masks match, re-registers the LiveData it reads, and pushes text, visibility, corner
 * radius and money formatting to the views. The two included child bindings, layoutTitle and
 * layoutShop, receive forwarded invalidation, lifecycle owner and pending checks, and are executed
 * at the end of every pass.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weltanix.lib_core.model.order.OrderGoodsModel;
import com.weltanix.lib_core.model.order.OrderModel;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;
import com.weltanix.pos.enums.Direction;
import com.weltanix.pos.enums.ShopState;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel;

import java.math.BigDecimal;
import java.util.List;

public class LayoutNormalMainLeftShopBindingImpl extends LayoutNormalMainLeftShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 16 slots. Slot 1 (conShopTop) hosts the two included layouts,
        // whose bindings land in slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_left_shop_title", "layout_normal_main_shop"},
            new int[] {8, 9},
            new int[] {com.weltanix.pos.R.layout.layout_left_shop_title,
                com.weltanix.pos.R.layout.layout_normal_main_shop});
        // These views have ids but no bound expressions, so mapBindings places them in slots 10 to
        // 15 only so the superclass can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_function_add, 10);
        sViewsWithIds.put(R.id.tv_function_qty, 11);
        sViewsWithIds.put(R.id.iv_function_sub, 12);
        sViewsWithIds.put(R.id.recycler_function, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.view_line, 15);
    }
    /**
     * This is slot 0, the layout root; its only binding is the corner radius applied on a full
     * invalidation.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutNormalMainLeftShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 16-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutNormalMainLeftShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching onFieldChange cases 0 to 6; the
        // array slots are passed in the superclass parameter order.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.weltanix.pos.databinding.LayoutNormalMainShopBinding) bindings[9]
            , (com.weltanix.pos.databinding.LayoutLeftShopTitleBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing these tags after mapping frees the views' tags, which mapBindings used to
        // locate them.
        this.clFunction.setTag(null);
        this.conShopPay.setTag(null);
        this.conShopTop.setTag(null);
        // Both included layouts are linked to this binding as their container.
        setContainedBinding(this.layoutShop);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContinueAddGood.setTag(null);
        this.tvShopOrderQty.setTag(null);
        this.tvShopPayAmount.setTag(null);
        this.viewShopLine.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 (flag 9) is part of every mask tested in executeBindings, so assigning
                // it alone makes the next pass recompute all bindings; any older bits are simply
                // subsumed.
                mDirtyFlags = 0x200L;
        }
        layoutTitle.invalidateAll();
        layoutShop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or either child binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutShop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 21 and 35 are the only variables this layout declares. For any other id it returns
        // false so the caller knows the variable was not applied.
        boolean variableSet = true;
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        // Flag 0x80 is in the masks 0x2a2, 0x284, 0x290, 0x2c0 and 0x280, so a new OrderViewModel
        // recomputes every order-derived value and moves the LiveData observers to the new model's
        // LiveData.
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
        // Flag 0x100 appears only in mask 0x300, so a new NormalMainViewModel is just handed to
        // layoutTitle and recomputes nothing here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData observation follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutShop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2, 4, 5 and 6 are the slots passed to updateLiveDataRegistration in
        // executeBindings; ids 0 and 3 belong to the two child bindings. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutShop((com.weltanix.pos.databinding.LayoutNormalMainShopBinding) object, fieldId);
            case 1 :
                return onChangeOrderViewModelOrderGoodListCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderViewModelOrderUnPaidPayAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
            case 3 :
                return onChangeLayoutTitle((com.weltanix.pos.databinding.LayoutLeftShopTitleBinding) object, fieldId);
            case 4 :
                return onChangeOrderViewModelCurrentOrderData((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel>) object, fieldId);
            case 5 :
                return onChangeOrderViewModelOrderTotalQty((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
            case 6 :
                return onChangeOrderViewModelShopStateLiveData((androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutShop(com.weltanix.pos.databinding.LayoutNormalMainShopBinding LayoutShop, int fieldId) {
        // fieldId 0 denotes a change to the whole object. Bit 0x1 is in no executeBindings mask,
        // so it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelOrderGoodListCount(androidx.lifecycle.LiveData<java.lang.String> OrderViewModelOrderGoodListCount, int fieldId) {
        // Bit 0x2 falls in mask 0x2a2, which rebuilds the order quantity text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelOrderUnPaidPayAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelOrderUnPaidPayAmount, int fieldId) {
        // Bit 0x4 falls in mask 0x284, which reformats the unpaid amount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.weltanix.pos.databinding.LayoutLeftShopTitleBinding LayoutTitle, int fieldId) {
        // Like 0x1, bit 0x8 is in no mask and only marks this binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelCurrentOrderData(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel> OrderViewModelCurrentOrderData, int fieldId) {
        // Bit 0x10 falls in mask 0x290, which recomputes whether conShopPay is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelOrderTotalQty(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelOrderTotalQty, int fieldId) {
        // Bit 0x20 also falls in mask 0x2a2, so a total quantity change rebuilds the same text as
        // a count change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelShopStateLiveData(androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState> OrderViewModelShopStateLiveData, int fieldId) {
        // Bit 0x40 falls in mask 0x2c0, which recomputes the PAY state flag for the five views it
        // drives.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel orderViewModel = mOrderViewModel;
        NormalMainViewModel viewModel = mViewModel;
        boolean orderViewModelShopStateLiveDataGetValueShopStatePAY = false;
        com.weltanix.pos.enums.ShopState orderViewModelShopStateLiveDataGetValue = null;
        boolean orderViewModelCurrentOrderDataGoodsListIsEmptyNot = false;
        BigDecimal orderViewModelOrderUnPaidPayAmountGetValue = null;
        String tvShopOrderQtyAndroidStringOrderGoodQty = null;

        // 0x2f6 is the union of the four compute masks below, which lets the whole block be
        // skipped when only 0x100 is dirty.
        if ((dirtyFlags & 0x2f6L) != 0) {

            // For example, a count change sets 0x2; 0x2 & 0x2a2 is non-zero, so both the count and
            // the total quantity are reread before formatting the single string.
            if ((dirtyFlags & 0x2a2L) != 0) {
                LiveData<String> orderViewModelOrderGoodListCount = null;
                LiveData<BigDecimal> orderViewModelOrderTotalQty = null;
                if (orderViewModel != null) {
                    // read orderViewModel.getOrderGoodListCount()
                    orderViewModelOrderGoodListCount = orderViewModel.getOrderGoodListCount();
                    // read orderViewModel.getOrderTotalQty()
                    orderViewModelOrderTotalQty = orderViewModel.getOrderTotalQty();
                }
                // Re-registering on every recompute moves the observer to whatever LiveData the
                // current OrderViewModel returns; a null LiveData drops the observer for that
                // slot.
                updateLiveDataRegistration(1, orderViewModelOrderGoodListCount);
                updateLiveDataRegistration(5, orderViewModelOrderTotalQty);
                String orderViewModelOrderGoodListCountGetValue = orderViewModelOrderGoodListCount != null ? orderViewModelOrderGoodListCount.getValue() : null;
                BigDecimal orderViewModelOrderTotalQtyGetValue = orderViewModelOrderTotalQty != null ? orderViewModelOrderTotalQty.getValue() : null;
                // The count string and the quantity are formatted into the order_good_qty
                // resource. Either value may be null when there is no view model or no value yet.
                tvShopOrderQtyAndroidStringOrderGoodQty = tvShopOrderQty.getResources().getString(R.string.order_good_qty, orderViewModelOrderGoodListCountGetValue, orderViewModelOrderTotalQtyGetValue);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<BigDecimal> orderViewModelOrderUnPaidPayAmount = null;
                if (orderViewModel != null) {
                    // read orderViewModel.getOrderUnPaidPayAmount()
                    orderViewModelOrderUnPaidPayAmount = orderViewModel.getOrderUnPaidPayAmount();
                }
                updateLiveDataRegistration(2, orderViewModelOrderUnPaidPayAmount);
                // The amount stays null when there is no view model; bindForMoney receives that
                // null.
                if (orderViewModelOrderUnPaidPayAmount != null) {
                    // read orderViewModel.getOrderUnPaidPayAmount().getValue()
                    orderViewModelOrderUnPaidPayAmountGetValue = orderViewModelOrderUnPaidPayAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                MutableLiveData<OrderModel> orderViewModelCurrentOrderData = null;
                if (orderViewModel != null) {
                    // read orderViewModel.getCurrentOrderData()
                    orderViewModelCurrentOrderData = orderViewModel.getCurrentOrderData();
                }
                updateLiveDataRegistration(4, orderViewModelCurrentOrderData);
                OrderModel orderViewModelCurrentOrderDataGetValue = null;
                if (orderViewModelCurrentOrderData != null) {
                    // read orderViewModel.getCurrentOrderData().getValue()
                    orderViewModelCurrentOrderDataGetValue = orderViewModelCurrentOrderData.getValue();
                }
                List<OrderGoodsModel> orderViewModelCurrentOrderDataGoodsList = null;
                if (orderViewModelCurrentOrderDataGetValue != null) {
                    // read orderViewModel.getCurrentOrderData().getValue().getGoodsList()
                    orderViewModelCurrentOrderDataGoodsList = orderViewModelCurrentOrderDataGetValue.getGoodsList();
                }
                // read !(orderViewModel.getCurrentOrderData().getValue().getGoodsList().isEmpty())
                orderViewModelCurrentOrderDataGoodsListIsEmptyNot = !(orderViewModelCurrentOrderDataGoodsList != null ? orderViewModelCurrentOrderDataGoodsList.isEmpty() : false);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                MutableLiveData<ShopState> orderViewModelShopStateLiveData = null;
                if (orderViewModel != null) {
                    // read orderViewModel.getShopStateLiveData()
                    orderViewModelShopStateLiveData = orderViewModel.getShopStateLiveData();
                }
                updateLiveDataRegistration(6, orderViewModelShopStateLiveData);
                if (orderViewModelShopStateLiveData != null) {
                    // read orderViewModel.getShopStateLiveData().getValue()
                    orderViewModelShopStateLiveDataGetValue = orderViewModelShopStateLiveData.getValue();
                }
                // read orderViewModel.getShopStateLiveData().getValue() == ShopState.PAY
                orderViewModelShopStateLiveDataGetValueShopStatePAY = orderViewModelShopStateLiveDataGetValue == ShopState.PAY;
            }
        }

        if ((dirtyFlags & 0x2c0L) != 0) {
            // One boolean drives bindIsGone on four views and bindIsVisible on tvContinueAddGood,
            // so these views always switch together.
            BindingAdapterKt.bindIsGone(clFunction, orderViewModelShopStateLiveDataGetValueShopStatePAY);
            BindingAdapterKt.bindIsVisible(tvContinueAddGood, orderViewModelShopStateLiveDataGetValueShopStatePAY);
            BindingAdapterKt.bindIsGone(tvShopOrderQty, orderViewModelShopStateLiveDataGetValueShopStatePAY);
            BindingAdapterKt.bindIsGone(tvShopPayAmount, orderViewModelShopStateLiveDataGetValueShopStatePAY);
            BindingAdapterKt.bindIsGone(viewShopLine, orderViewModelShopStateLiveDataGetValueShopStatePAY);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            BindingAdapterKt.bindIsVisible(conShopPay, orderViewModelCurrentOrderDataGoodsListIsEmptyNot);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Mask 0x300 is hit only by setViewModel or a full invalidation.
            layoutTitle.setNormalViewModel(viewModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The title also receives the OrderViewModel, under mask 0x280.
            layoutTitle.setOrderViewModel(orderViewModel);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // This depends on no variable, so it runs only when flag 9 is set by invalidateAll.
            // The radius is the dp_8 dimension, applied to the top-right corner.
            BindingAdapterKt.bindRadius(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.dp_8), Direction.RIGHT_TOP);
        }
        if ((dirtyFlags & 0x2a2L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopOrderQty, tvShopOrderQtyAndroidStringOrderGoodQty);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The amount is passed with a 0.6666667F factor, and the six remaining adapter
            // arguments are null.
            BindingAdapterKt.bindForMoney(this.tvShopPayAmount,
            orderViewModelOrderUnPaidPayAmountGetValue, 0.6666667F,
            null,
            null,
            null,
            null,
            null,
            null);
        }
        // The children run after their variables were set above, so they reflect those values in
        // this same pass.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutShop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutShop
        flag 1 (0x2L): orderViewModel.orderGoodListCount
        flag 2 (0x4L): orderViewModel.orderUnPaidPayAmount
        flag 3 (0x8L): layoutTitle
        flag 4 (0x10L): orderViewModel.currentOrderData
        flag 5 (0x20L): orderViewModel.orderTotalQty
        flag 6 (0x40L): orderViewModel.shopStateLiveData
        flag 7 (0x80L): orderViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
