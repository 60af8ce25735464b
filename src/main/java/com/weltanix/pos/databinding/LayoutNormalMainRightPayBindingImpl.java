/*
 * Links the payment panel to an OrderViewModel. It observes two LiveData values to set the
 * visibility of the print-invoice checkbox and the panel root, and it forwards the model to the
 * nested pay-detail binding. Setters and LiveData callbacks OR bits into mDirtyFlags;
 * executeBindings copies and clears them under the lock, then updates only the affected views. The
 * nested binding is kept in step: invalidateAll, hasPendingBindings and setLifecycleOwner all pass
 * through to it, and every pass ends by executing it.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class LayoutNormalMainRightPayBindingImpl extends LayoutNormalMainRightPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 18 binding slots. Slot 2 (conPay) holds one include of
        // layout_normal_main_right_pay_detail, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"layout_normal_main_right_pay_detail"},
            new int[] {3},
            new int[] {R.layout.layout_normal_main_right_pay_detail});
        // Slots 4 to 17 are found by view id; slots 0 to 2 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con_vip, 4);
        sViewsWithIds.put(R.id.con_vip_and_pay, 5);
        sViewsWithIds.put(R.id.tv_discount_name, 6);
        sViewsWithIds.put(R.id.recycler_discount_list, 7);
        sViewsWithIds.put(R.id.iv_promotion_empty, 8);
        sViewsWithIds.put(R.id.tv_promotion_empty, 9);
        sViewsWithIds.put(R.id.group_promotion_empty, 10);
        sViewsWithIds.put(R.id.tv_subject_name, 11);
        sViewsWithIds.put(R.id.tv_edit_payment_order, 12);
        sViewsWithIds.put(R.id.recycler_subject_list, 13);
        sViewsWithIds.put(R.id.con_vip_control, 14);
        sViewsWithIds.put(R.id.btn_cancel_pay, 15);
        sViewsWithIds.put(R.id.btn_open_cash_box, 16);
        sViewsWithIds.put(R.id.btn_open_order_money, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 means the nested binding changed, 0x2 the print-invoice flag, 0x4 the shop state, 0x8 a
     * new OrderViewModel and 0x10 a full invalidate. The start value of -1 keeps everything
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutNormalMainRightPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutNormalMainRightPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local slots are the nested binding (0), the print-invoice LiveData (1) and the
        // shop-state LiveData (2).
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (LayoutNormalMainRightPayDetailBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.cbPrintInvoice.setTag(null);
        this.conPay.setTag(null);
        // Attaches the included binding to this one as its containing binding.
        setContainedBinding(this.layoutPayDetail);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after layoutPayDetail is assigned, because invalidateAll also invalidates that
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-updating mask (0x1a, 0x18, 0x1c) contains 0x10, so this one bit
                // rebuilds the whole panel.
                mDirtyFlags = 0x10L;
        }
        // Also marks the nested binding fully dirty; its views are refreshed when
        // executeBindingsOn reaches it.
        layoutPayDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (layoutPayDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; other ids return false.
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        // Stored before bit 0x8 is raised, so the pass that sees the bit reads this model.
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding uses the same lifecycle as this one.
        layoutPayDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the nested binding, 1 and 2 are the LiveData
        // values read in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPayDetail((LayoutNormalMainRightPayDetailBinding) object, fieldId);
            case 1 :
                return onChangeOrderViewModelIsShowPrintInvoiceOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOrderViewModelShopStateLiveData((androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPayDetail(LayoutNormalMainRightPayDetailBinding LayoutPayDetail, int fieldId) {
        // Sets 0x1, which no mask below tests; the pass it triggers still runs executeBindingsOn
        // at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelIsShowPrintInvoiceOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OrderViewModelIsShowPrintInvoiceOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelShopStateLiveData(androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState> OrderViewModelShopStateLiveData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.OrderViewModel orderViewModel = mOrderViewModel;
        com.weltanix.pos.enums.ShopState orderViewModelShopStateLiveDataGetValue = null;
        java.lang.Boolean orderViewModelIsShowPrintInvoiceOptionGetValue = null;
        androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState> orderViewModelShopStateLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> orderViewModelIsShowPrintInvoiceOption = null;
        boolean orderViewModelShopStateLiveDataIsPay = false;

        // 0x1e covers 0x10, 0x8, 0x4 and 0x2. The two inner masks split it, so a change to one
        // LiveData does not reread the other.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.isShowPrintInvoiceOption
                        orderViewModelIsShowPrintInvoiceOption = orderViewModel.isShowPrintInvoiceOption();
                    }
                    // Slot 1 follows whichever LiveData the current model returns; a null model
                    // registers null.
                    updateLiveDataRegistration(1, orderViewModelIsShowPrintInvoiceOption);


                    if (orderViewModelIsShowPrintInvoiceOption != null) {
                        // read orderViewModel.isShowPrintInvoiceOption.getValue()
                        orderViewModelIsShowPrintInvoiceOptionGetValue = orderViewModelIsShowPrintInvoiceOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.shopStateLiveData
                        orderViewModelShopStateLiveData = orderViewModel.getShopStateLiveData();
                    }
                    updateLiveDataRegistration(2, orderViewModelShopStateLiveData);


                    if (orderViewModelShopStateLiveData != null) {
                        // read orderViewModel.shopStateLiveData.getValue()
                        orderViewModelShopStateLiveDataGetValue = orderViewModelShopStateLiveData.getValue();
                    }


                    // read ((orderViewModel.shopStateLiveData.getValue()) == (com.weltanix.pos.enums.ShopState.PAY))
                    orderViewModelShopStateLiveDataIsPay = ((orderViewModelShopStateLiveDataGetValue) == (com.weltanix.pos.enums.ShopState.PAY));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing model or unset value passes
            // false.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.cbPrintInvoice, androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsShowPrintInvoiceOptionGetValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // 0x18 is a new model or a full invalidate; LiveData changes alone do not pass the
                // model down again.
                this.layoutPayDetail.setOrderViewModel(orderViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Receives true only when the shop state equals ShopState.PAY. The content panel
            // passes the same comparison to bindIsGone.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView0, orderViewModelShopStateLiveDataIsPay);
        }
        // Runs on every pass, so pending changes in the nested binding are applied together with
        // this one.
        executeBindingsOn(layoutPayDetail);
    }
}
