/*
 * Binds the quick-payment screen and keeps a last-order panel in step with the view model's
 * lastOrder LiveData. The constructor fills 33 view slots, with ids resolving slots 5 to 32; the
 * root, the panel and the three amount views take slots 0 to 4. Three dirty bits record a change
 * in lastOrder, a new view model, or a full invalidation. Setting the view model or a lastOrder
 * update sets a bit and leads to executeBindings. That method re-registers the observer on the
 * current LiveData and reads its value. It then shows or hides the panel and formats the three
 * amounts, using null when no order exists.
 */
package com.weltanix.pos.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.QuickPayViewModel;

public class FragmentQuickPaymentBindingImpl extends FragmentQuickPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views located by id are listed here; slots 0 to 4 are filled without an id, which
     * is why those five views have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_finish_pay, 7);
        sViewsWithIds.put(R.id.tv_last_order_change, 8);
        sViewsWithIds.put(R.id.tv_finish_last_order, 9);
        sViewsWithIds.put(R.id.tv_last_order_total, 10);
        sViewsWithIds.put(R.id.tv_last_order_receive, 11);
        sViewsWithIds.put(R.id.cl_input, 12);
        sViewsWithIds.put(R.id.tv_input_record, 13);
        sViewsWithIds.put(R.id.tv_amount, 14);
        sViewsWithIds.put(R.id.gl_container, 15);
        sViewsWithIds.put(R.id.btn_num_1, 16);
        sViewsWithIds.put(R.id.btn_num_2, 17);
        sViewsWithIds.put(R.id.btn_num_3, 18);
        sViewsWithIds.put(R.id.btn_delete, 19);
        sViewsWithIds.put(R.id.btn_num_4, 20);
        sViewsWithIds.put(R.id.btn_num_5, 21);
        sViewsWithIds.put(R.id.btn_num_6, 22);
        sViewsWithIds.put(R.id.btn_clear, 23);
        sViewsWithIds.put(R.id.btn_num_7, 24);
        sViewsWithIds.put(R.id.btn_num_8, 25);
        sViewsWithIds.put(R.id.btn_num_9, 26);
        sViewsWithIds.put(R.id.btn_add, 27);
        sViewsWithIds.put(R.id.btn_num_0, 28);
        sViewsWithIds.put(R.id.btn_num_point, 29);
        sViewsWithIds.put(R.id.tv_member, 30);
        sViewsWithIds.put(R.id.tv_scan, 31);
        sViewsWithIds.put(R.id.tv_cash, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentQuickPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 slots cover the id-mapped slots 5 to 32 plus the five unlisted views in slots 0
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentQuickPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, index 0, for the lastOrder LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (TextView) bindings[28]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[12]
            , (GridLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[30]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the last-order panel whose visibility executeBindings toggles.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // These three amount views, taken from slots 2, 4 and 3, are written by bindForMoney on
        // every rebind.
        this.tvLastOrderChangeAmount.setTag(null);
        this.tvLastOrderReceiveAmount.setTag(null);
        this.tvLastOrderTotalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone, which still falls inside the 0x7 mask, so a full
                // invalidation re-reads and rebinds everything.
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
        // Variable id 22 is the same id notifyPropertyChanged reports when the view model changes.
        if (22 == variableId) {
            setPayViewModel((QuickPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayViewModel(@Nullable QuickPayViewModel PayViewModel) {
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; for example, after a fresh set mDirtyFlags is 0x2,
            // and since 0x2 & 0x7 is 0x2, the next executeBindings re-reads lastOrder from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the lastOrder observer registered by updateLiveDataRegistration(0,
        // ...), so no other index can arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangePayViewModelLastOrder((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayViewModelLastOrder(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> PayViewModelLastOrder, int fieldId) {
        // A LiveData change arrives with field id 0; it sets bit 0x1 and returns true to signal
        // that a rebind is needed, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the same lock ensures that a flag set by another thread
        // during binding stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so that a concurrent setPayViewModel cannot switch
        // models in the middle of a pass.
        com.weltanix.pos.viewmodel.QuickPayViewModel payViewModel = mPayViewModel;
        java.math.BigDecimal payViewModelLastOrderLastOrderChangeAmount = null;
        java.math.BigDecimal payViewModelLastOrderLastOrderShouldPayAmount = null;
        com.weltanix.lib_core.model.order.LastOrderModel payViewModelLastOrderValue = null;
        java.math.BigDecimal payViewModelLastOrderLastOrderReceiveAmount = null;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.LastOrderModel> payViewModelLastOrder = null;
        boolean payViewModelLastOrderValueNotNull = false;

        // All three bits lead to the same full re-read, so it does not matter which change
        // triggered the pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (payViewModel != null) {
                    // read payViewModel.lastOrder
                    payViewModelLastOrder = payViewModel.getLastOrder();
                }
            // This runs even when the model is null; passing null drops the previous LiveData
            // observer, so an old view model no longer triggers rebinds.
            updateLiveDataRegistration(0, payViewModelLastOrder);

                    if (payViewModelLastOrder != null) {
                        // read payViewModel.lastOrder.value
                        payViewModelLastOrderValue = payViewModelLastOrder.getValue();
                    }

                    // With no model or no value, all three amounts stay null and the panel flag
                    // stays false.
                    if (payViewModelLastOrderValue != null) {
                        // read payViewModel.lastOrder.value.lastOrderChangeAmount
                        payViewModelLastOrderLastOrderChangeAmount = payViewModelLastOrderValue.getLastOrderChangeAmount();
                        // read payViewModel.lastOrder.value.lastOrderShouldPayAmount
                        payViewModelLastOrderLastOrderShouldPayAmount = payViewModelLastOrderValue.getLastOrderShouldPayAmount();
                        // read payViewModel.lastOrder.value.lastOrderReceiveAmount
                        payViewModelLastOrderLastOrderReceiveAmount = payViewModelLastOrderValue.getLastOrderReceiveAmount();
                    }

                    // the last order panel is shown only while a last order exists
                    payViewModelLastOrderValueNotNull = payViewModelLastOrderValue != null;
        }
        // Views are written under the same mask as the reads above, so a pass with no dirty bits
        // leaves the views untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView1, payViewModelLastOrderValueNotNull);
            // Each amount view gets the same fixed float and null remaining arguments, and only
            // the BigDecimal differs, which may be null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderChangeAmount, payViewModelLastOrderLastOrderChangeAmount, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderReceiveAmount, payViewModelLastOrderLastOrderReceiveAmount, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvLastOrderTotalAmount, payViewModelLastOrderLastOrderShouldPayAmount, 0.6666667f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payViewModel.lastOrder
        flag 1 (0x2L): payViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
