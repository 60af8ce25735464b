/*
 * Binds an order view model to the main shop panel: three LiveData values (last order, goods list,
 * order remark) decide whether an empty-shop hint, the goods RecyclerView and a last-order panel
 * are shown, and fill the remark and last-order texts. Setting the view model, or a change in an
 * observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. LiveData slots 0, 1 and
 * 2, registered in executeBindings, are the same local field ids that onFieldChange switches on,
 * so the two must change together. Reads and writes of mDirtyFlags happen under the binding's own
 * lock.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * Concrete binding for the shop layout; the public view fields it fills in are declared in the
 * base class.
 */
public class LayoutNormalMainShopBindingImpl extends LayoutNormalMainShopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to array slots 10 to 13; these slots
     * come after the bound views 0 to 9, which mapBindings finds through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_finish_pay, 10);
        sViewsWithIds.put(R.id.tv_last_order_change, 11);
        sViewsWithIds.put(R.id.tv_last_order_total, 12);
        sViewsWithIds.put(R.id.tv_last_order_receive, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 2; it is hidden together with ivEmptyShop whenever emptyShopGone is true.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Container in slot 5 whose visibility follows lastOrderVisible.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    /**
     * mapBindings walks the inflated tree once and fills a 14-slot array, indexed by the binding
     * tags and by sViewsWithIds, which the private constructor then unpacks.
     */
    public LayoutNormalMainShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutNormalMainShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData slot used by
        // updateLiveDataRegistration; each array slot passed here must line up with the matching
        // base-class parameter.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding markers that mapBindings used to locate these views.
        this.ivEmptyShop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerGood.setTag(null);
        this.tvFinishLastOrder.setTag(null);
        this.tvLastOrderChangeAmount.setTag(null);
        this.tvLastOrderReceiveAmount.setTag(null);
        this.tvLastOrderTotalAmount.setTag(null);
        this.tvOrderRemark.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll queues the first
        // full bind; without it the views would keep their layout defaults until some input
        // changed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 (flag 4) means "everything", and every
                // mask in executeBindings includes it, so every view is recomputed on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; executeBindings resets the field
        // to 0 when it runs.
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
        // 21 is the variable id of the order view model; any other id is ignored and reported as
        // not set, and an object of the wrong type fails the cast with a ClassCastException.
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of every mask checked in executeBindings, so a new view model
            // refreshes every view and re-registers all three LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the binding itself that property 21 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 is the last
        // order, 1 the goods list and 2 the remark; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewModelLastOrder((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel>) object, fieldId);
            case 1 :
                return onChangeOrderViewModelGoodsListData((androidx.lifecycle.LiveData<java.util.List<com.weltanix.lib_core.model.order.OrderGoodsModel>>) object, fieldId);
            case 2 :
                return onChangeOrderViewModelOrderRemarkLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderViewModelLastOrder(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> OrderViewModelLastOrder, int fieldId) {
        // Only field id 0 (the whole value) counts. Returning true makes the library schedule a
        // rebind, and flag 0x1 limits that rebind to the views that depend on the last order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelGoodsListData(androidx.lifecycle.LiveData<java.util.List<com.weltanix.lib_core.model.order.OrderGoodsModel>> OrderViewModelGoodsListData, int fieldId) {
        // Same pattern for the goods list: flag 0x2 is inside the visibility masks 0x1b and 0x1a
        // but not inside 0x19, which covers the last-order texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelOrderRemarkLiveData(androidx.lifecycle.LiveData<java.lang.String> OrderViewModelOrderRemarkLiveData, int fieldId) {
        // Same pattern for the remark: flag 0x4 reaches only tvOrderRemark, through mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the pending bits and clears them under the lock, so a change that arrives while
        // the views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Masks used below: 0x1b covers invalidate-all, view model, goods list and last order;
        // 0x19 leaves out the goods list; 0x1a leaves out the last order; 0x1c covers
        // invalidate-all, view model and remark.
        com.weltanix.pos.viewmodel.OrderViewModel orderViewModel = mOrderViewModel;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> orderViewModelLastOrder = null;
        androidx.lifecycle.LiveData<java.util.List<com.weltanix.lib_core.model.order.OrderGoodsModel>> orderViewModelGoodsListData = null;
        androidx.lifecycle.LiveData<java.lang.String> orderViewModelOrderRemarkLiveData = null;
        com.weltanix.lib_core.model.order.LastOrderModel viewModelLastOrder = null;
        java.util.List<com.weltanix.lib_core.model.order.OrderGoodsModel> orderViewModelGoodsListDataGetValue = null;
        java.lang.String orderViewModelOrderRemarkLiveDataGetValue = null;
        java.lang.String viewModelLastOrderLastOrderGoodsTotalPackage = null;
        java.math.BigDecimal viewModelLastOrderLastOrderReceiveAmount = null;
        java.math.BigDecimal viewModelLastOrderLastOrderChangeAmount = null;
        java.math.BigDecimal viewModelLastOrderLastOrderShouldPayAmount = null;
        java.lang.String tvFinishLastOrderAndroidStringLastOrderGoodTotalQtyViewModelLastOrderLastOrderGoodsTotalPackage = null;
        java.lang.String orderRemarkGetResourcesGetStringRIdOrderRemarkOrderViewModelOrderRemarkLiveDataGetValue = null;
        boolean orderViewModelLastOrderValueNotNull = false;
        int orderViewModelGoodsListDataGetValueSize = 0;
        boolean orderViewModelGoodsListDataNotEmpty = false;
        boolean orderViewModelGoodsListDataIsEmpty = false;
        boolean orderViewModelOrderRemarkLiveDataIsEmpty = false;
        boolean emptyShopGone = false;
        boolean lastOrderVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.lastOrder
                        orderViewModelLastOrder = orderViewModel.getLastOrder();
                        // read orderViewModel.goodsListData
                        orderViewModelGoodsListData = orderViewModel.getGoodsListData();
                    }
                    // Each registration replaces the observer held in its slot; a null LiveData
                    // (no view model) just drops the old observer, so a replaced view model stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, orderViewModelLastOrder);
                    updateLiveDataRegistration(1, orderViewModelGoodsListData);


                    if (orderViewModelLastOrder != null) {
                        // read orderViewModel.lastOrder.getValue()
                        viewModelLastOrder = orderViewModelLastOrder.getValue();
                    }
                    if (orderViewModelGoodsListData != null) {
                        // read orderViewModel.goodsListData.getValue()
                        orderViewModelGoodsListDataGetValue = orderViewModelGoodsListData.getValue();
                    }


                    // The last-order texts are read only when the last order or the view model
                    // changed. With no last order, all four values stay null and the quantity
                    // string is still formatted, with a null argument.
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModelLastOrder != null) {
                                // read orderViewModel.lastOrder.getValue().getLastOrderGoodsTotalPackage()
                                viewModelLastOrderLastOrderGoodsTotalPackage = viewModelLastOrder.getLastOrderGoodsTotalPackage();
                                // read orderViewModel.lastOrder.getValue().getLastOrderReceiveAmount()
                                viewModelLastOrderLastOrderReceiveAmount = viewModelLastOrder.getLastOrderReceiveAmount();
                                // read orderViewModel.lastOrder.getValue().getLastOrderChangeAmount()
                                viewModelLastOrderLastOrderChangeAmount = viewModelLastOrder.getLastOrderChangeAmount();
                                // read orderViewModel.lastOrder.getValue().getLastOrderShouldPayAmount()
                                viewModelLastOrderLastOrderShouldPayAmount = viewModelLastOrder.getLastOrderShouldPayAmount();
                            }
                            // read @string/last_order_good_total_qty
                            tvFinishLastOrderAndroidStringLastOrderGoodTotalQtyViewModelLastOrderLastOrderGoodsTotalPackage = tvFinishLastOrder.getResources().getString(R.string.last_order_good_total_qty, viewModelLastOrderLastOrderGoodsTotalPackage);
                    }


                    // read orderViewModel.lastOrder.getValue() != null
                    orderViewModelLastOrderValueNotNull = (viewModelLastOrder) != (null);

                // Bits 0x100 and 0x80 exist only within this pass; 0x100 (last order present)
                // later forces the empty-list check, even when the goods list itself did not
                // change.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(orderViewModelLastOrderValueNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // A null list leaves the size at 0, so missing goods count the same as an empty
                // list.
                if (orderViewModelGoodsListDataGetValue != null) {
                    // read orderViewModel.goodsListData.getValue().size()
                    orderViewModelGoodsListDataGetValueSize = orderViewModelGoodsListDataGetValue.size();
                }
                // read orderViewModel.goodsListData.getValue().size() != 0
                orderViewModelGoodsListDataNotEmpty = (orderViewModelGoodsListDataGetValueSize) != (0);


                if((dirtyFlags & 0x1bL) != 0) {
                    if(orderViewModelGoodsListDataNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // Computed here only when the goods list or the view model changed; otherwise it
                // is filled in further down, and only if bit 0x100 is set.
                if((dirtyFlags & 0x1aL) != 0) {
                    // read orderViewModel.goodsListData.getValue().size() == 0
                    orderViewModelGoodsListDataIsEmpty = (orderViewModelGoodsListDataGetValueSize) == (0);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.orderRemarkLiveData
                        orderViewModelOrderRemarkLiveData = orderViewModel.getOrderRemarkLiveData();
                    }
                    updateLiveDataRegistration(2, orderViewModelOrderRemarkLiveData);


                    if (orderViewModelOrderRemarkLiveData != null) {
                        // read orderViewModel.orderRemarkLiveData.getValue()
                        orderViewModelOrderRemarkLiveDataGetValue = orderViewModelOrderRemarkLiveData.getValue();
                    }
                    // isEmpty stays false for a null remark, so tvOrderRemark is hidden only when
                    // the remark is a non-null empty string.
                    if (orderViewModelOrderRemarkLiveDataGetValue != null) {
                        // read orderViewModel.orderRemarkLiveData.getValue().isEmpty()
                        orderViewModelOrderRemarkLiveDataIsEmpty = orderViewModelOrderRemarkLiveDataGetValue.isEmpty();
                    }
                    // read @string/order_remark
                    orderRemarkGetResourcesGetStringRIdOrderRemarkOrderViewModelOrderRemarkLiveDataGetValue = tvOrderRemark.getResources().getString(R.string.order_remark, orderViewModelOrderRemarkLiveDataGetValue);
            }
        }

        // Example: 3 goods and a last order give true; no goods and no last order give false, so
        // the hint image and its text are shown.
        if ((dirtyFlags & 0x1bL) != 0) {
            // the empty hint is hidden once there are goods or a last order
            emptyShopGone = orderViewModelGoodsListDataNotEmpty || orderViewModelLastOrderValueNotNull;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            orderViewModelGoodsListDataIsEmpty = (orderViewModelGoodsListDataGetValueSize) == (0);
        }
        // lastOrderVisible stays false when there is no last order. Example: with a last order
        // present and an empty (or null) goods list, isEmpty is true, so the panel shows and
        // recyclerGood is hidden; with 2 goods it is false and the list shows instead.
        if ((dirtyFlags & 0x1bL) != 0 && orderViewModelLastOrderValueNotNull) {
            // the last order panel shows only while the goods list is empty
            lastOrderVisible = orderViewModelGoodsListDataIsEmpty;
        }

        if((dirtyFlags & 0x1bL) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.ivEmptyShop, emptyShopGone);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView2, emptyShopGone);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView5, lastOrderVisible);
        }
        if((dirtyFlags & 0x1aL) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.recyclerGood, orderViewModelGoodsListDataIsEmpty);
        }
        if((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishLastOrder, tvFinishLastOrderAndroidStringLastOrderGoodTotalQtyViewModelLastOrderLastOrderGoodsTotalPackage);
            // (float) 2/3 casts 2 before the division, so the argument is about 0.667 rather than
            // the integer result 0; the remaining six arguments are null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderChangeAmount, viewModelLastOrderLastOrderChangeAmount, (float) 2/3, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderReceiveAmount, viewModelLastOrderLastOrderReceiveAmount, (float) 2/3, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderTotalAmount, viewModelLastOrderLastOrderShouldPayAmount, (float) 2/3, null, null, null, null, null, null);
        }
        // The visibility and the text of the remark are both refreshed under the same mask, so
        // they always come from the same remark value.
        if((dirtyFlags & 0x1cL) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvOrderRemark, orderViewModelOrderRemarkLiveDataIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderRemark, orderRemarkGetResourcesGetStringRIdOrderRemarkOrderViewModelOrderRemarkLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderViewModel.lastOrder
        flag 1 (0x2L): orderViewModel.goodsListData
        flag 2 (0x4L): orderViewModel.orderRemarkLiveData
        flag 3 (0x8L): orderViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): orderViewModel.goodsListData.getValue().size() == 0
        flag 6 (0x40L): orderViewModel.goodsListData.getValue().size() != 0
        flag 7 (0x80L): orderViewModel.lastOrder.getValue() == null
        flag 8 (0x100L): orderViewModel.lastOrder.getValue() != null
    flag mapping end*/
}
