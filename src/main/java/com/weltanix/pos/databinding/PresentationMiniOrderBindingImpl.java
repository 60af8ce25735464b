/*
 * Pushes values from a PresentationViewModel into four text views: a goods count and two amounts
 * from the current order, and one received amount from the last order. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. The constructor resolves
 * every view into an 18-slot array, hands them to the base class, then forces a full first bind
 * through invalidateAll.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class PresentationMiniOrderBindingImpl extends PresentationMiniOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array read by the constructor. Slots 5 to
        // 17 are found by id, slot 0 is the root, and slots 1 to 4 do not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_fix_banner, 5);
        sViewsWithIds.put(R.id.cl_small, 6);
        sViewsWithIds.put(R.id.divider_top, 7);
        sViewsWithIds.put(R.id.recycler_goods, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.cl_settle, 10);
        sViewsWithIds.put(R.id.iv_logo, 11);
        sViewsWithIds.put(R.id.tv_settle_title, 12);
        sViewsWithIds.put(R.id.tv_settle_hint, 13);
        sViewsWithIds.put(R.id.divider_1, 14);
        sViewsWithIds.put(R.id.divider_2, 15);
        sViewsWithIds.put(R.id.tv_customer, 16);
        sViewsWithIds.put(R.id.tv_card_balance, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PresentationMiniOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length, one slot for each index 0 to 17 used below. This number
        // and the id table must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PresentationMiniOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields and matches registration slots 0 and 1 in
        // executeBindings. The casts follow the base constructor's parameter order, so the slot
        // numbers here are not in sequence.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' tags are nulled once the views have been captured, so the lookup
        // markers no longer sit on them.
        this.mboundView0.setTag(null);
        this.tvGoodsQty.setTag(null);
        this.tvNeedPay.setTag(null);
        this.tvPayAmount.setTag(null);
        this.tvShouldPay.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because flag 3 (0x8) alone is enough. Both masks used
                // in executeBindings, 0xd and 0xe, include it, so a full pass re-reads both
                // LiveData values and writes all four views.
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
        // 35 is the id that setViewModel also notifies. Any other id returns false, telling the
        // caller the variable is unknown here. A non-null value of another type fails the cast
        // with ClassCastException.
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.PresentationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.PresentationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in both 0xd and 0xe, so a new view model makes the next pass
            // re-read and re-register both of its LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for lastOrder, 1 for
        // currentOrderData. Returning true tells the base class a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastOrder((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentOrderData((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastOrder(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> ViewModelLastOrder, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole LiveData value changed. Flag 0x1 falls only under mask
            // 0xd (0x1 & 0xe is 0), so only tvPayAmount is refreshed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentOrderData(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel> ViewModelCurrentOrderData, int fieldId) {
        switch (fieldId) {
            // Flag 0x2 falls only under mask 0xe, so a new current order refreshes the goods count
            // and the two amount views and leaves tvPayAmount untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> viewModelLastOrder = null;
        java.lang.String viewModelCurrentOrderDataGoodsTotalPackageGetResourcesGetStringTvGoodsQtyGoodsTotal1 = null;
        com.weltanix.lib_core.model.order.LastOrderModel viewModelLastOrderValue = null;
        int viewModelCurrentOrderDataGoodsTotalPackage = 0;
        com.weltanix.pos.viewmodel.PresentationViewModel viewModel = mViewModel;
        com.weltanix.lib_core.model.order.OrderModel viewModelCurrentOrderDataValue = null;
        java.math.BigDecimal viewModelCurrentOrderDataValueOrderUnPaidPayAmount = null;
        java.math.BigDecimal viewModelCurrentOrderDataValueOrderShouldPayAmount = null;
        java.math.BigDecimal viewModelLastOrderValueLastOrderReceiveAmount = null;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel> viewModelCurrentOrderData = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastOrder
                            viewModelLastOrder = viewModel.getLastOrder();
                        }
                        // Re-registering slot 0 on each such pass moves the observer to whichever
                        // LiveData the current view model returns.
                        updateLiveDataRegistration(0, viewModelLastOrder);


                        if (viewModelLastOrder != null) {
                            // read viewModel.lastOrder.getValue()
                            viewModelLastOrderValue = viewModelLastOrder.getValue();
                        }


                        // If the view model, its LiveData or the value is null, the amount stays
                        // null and is still passed to bindForMoney.
                        if (viewModelLastOrderValue != null) {
                            // read viewModel.lastOrder.getValue().getLastOrderReceiveAmount()
                            viewModelLastOrderValueLastOrderReceiveAmount = viewModelLastOrderValue.getLastOrderReceiveAmount();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentOrderData
                            viewModelCurrentOrderData = viewModel.getCurrentOrderData();
                        }
                        updateLiveDataRegistration(1, viewModelCurrentOrderData);


                        if (viewModelCurrentOrderData != null) {
                            // read viewModel.currentOrderData.getValue()
                            viewModelCurrentOrderDataValue = viewModelCurrentOrderData.getValue();
                        }


                        // With no current order value, the package count stays 0 and both amounts
                        // stay null, so the goods text is still formatted, showing 0.
                        if (viewModelCurrentOrderDataValue != null) {
                            // read viewModel.currentOrderData.getValue().getGoodsTotalPackage()
                            viewModelCurrentOrderDataGoodsTotalPackage = viewModelCurrentOrderDataValue.getGoodsTotalPackage();
                            // read viewModel.currentOrderData.getValue().getOrderUnPaidPayAmount()
                            viewModelCurrentOrderDataValueOrderUnPaidPayAmount = viewModelCurrentOrderDataValue.getOrderUnPaidPayAmount();
                            // read viewModel.currentOrderData.getValue().getOrderShouldPayAmount()
                            viewModelCurrentOrderDataValueOrderShouldPayAmount = viewModelCurrentOrderDataValue.getOrderShouldPayAmount();
                        }


                        // format the goods count text
                        viewModelCurrentOrderDataGoodsTotalPackageGetResourcesGetStringTvGoodsQtyGoodsTotal1 = tvGoodsQty.getResources().getString(R.string.goods_total_1, viewModelCurrentOrderDataGoodsTotalPackage);
                }
        }
        // Views are written only after all reads. Each group runs only when its mask matched, so
        // flag 0x1 alone skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsQty, viewModelCurrentOrderDataGoodsTotalPackageGetResourcesGetStringTvGoodsQtyGoodsTotal1);
            // Both amount views get the same 2f/3f value and six null trailing arguments. How a
            // null amount is shown is left to bindForMoney.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvNeedPay, viewModelCurrentOrderDataValueOrderUnPaidPayAmount, 2f/3f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvShouldPay, viewModelCurrentOrderDataValueOrderShouldPayAmount, 2f/3f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for flag 0, 2 or 3; a current-order change alone (0x2) skips it.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvPayAmount, viewModelLastOrderValueLastOrderReceiveAmount, 2f/3f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastOrder
        flag 1 (0x2L): viewModel.currentOrderData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
