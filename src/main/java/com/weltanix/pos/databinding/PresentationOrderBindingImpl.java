/*
 * Keeps the order-summary text views of a presentation layout in step with a view model's current
 * order. The constructor places each view of the inflated tree into a 73-slot array and passes the
 * slots to the superclass. It then requests a first bind. setViewModel and changes to the order
 * LiveData each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, rereads the order, and writes the quantity, total, discount and payable texts
 * into both sets of views; every flag access holds the lock on this.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * Fields such as tvDiscount reach this class through the superclass constructor arguments below.
 * This class adds the root reference, dirty tracking and the code that reads the order and writes
 * the texts.
 */
public class PresentationOrderBindingImpl extends PresentationOrderBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 8 are not listed here: slot 0 is the root, and slots 1 to 8 are found through
        // their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        // Id-only slots start at 9 and run up to 72, so the 73 passed to mapBindings must stay one
        // past the highest slot if a view is added.
        sViewsWithIds.put(R.id.jz_video, 9);
        sViewsWithIds.put(R.id.iv_banner, 10);
        sViewsWithIds.put(R.id.iv_fix_banner, 11);
        sViewsWithIds.put(R.id.cl_small, 12);
        sViewsWithIds.put(R.id.recycler_goods, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tv_discount_label, 15);
        sViewsWithIds.put(R.id.tv_should_pay_label, 16);
        sViewsWithIds.put(R.id.cl_full_goods, 17);
        sViewsWithIds.put(R.id.tv_goods_label, 18);
        sViewsWithIds.put(R.id.recycler_full_goods, 19);
        sViewsWithIds.put(R.id.cl_full, 20);
        sViewsWithIds.put(R.id.tv_pay_label, 21);
        sViewsWithIds.put(R.id.tv_full_discount_label, 22);
        sViewsWithIds.put(R.id.tv_full_should_pay_label, 23);
        sViewsWithIds.put(R.id.divider_1, 24);
        sViewsWithIds.put(R.id.recycler_payment, 25);
        sViewsWithIds.put(R.id.group_full, 26);
        sViewsWithIds.put(R.id.cl_customer_pay, 27);
        sViewsWithIds.put(R.id.cl_left, 28);
        sViewsWithIds.put(R.id.tv_title, 29);
        sViewsWithIds.put(R.id.tv_order_no, 30);
        sViewsWithIds.put(R.id.iv_qr_code, 31);
        sViewsWithIds.put(R.id.tv_qr_code, 32);
        sViewsWithIds.put(R.id.iv_scan_alipay, 33);
        sViewsWithIds.put(R.id.iv_scan_wechat, 34);
        sViewsWithIds.put(R.id.iv_scan_unionpay, 35);
        sViewsWithIds.put(R.id.tv_scan_tip, 36);
        sViewsWithIds.put(R.id.cl_right, 37);
        sViewsWithIds.put(R.id.cl_customer_loading, 38);
        sViewsWithIds.put(R.id.iv_loading, 39);
        sViewsWithIds.put(R.id.tv_content, 40);
        sViewsWithIds.put(R.id.cl_customer_paying, 41);
        sViewsWithIds.put(R.id.iv_paying_logo, 42);
        sViewsWithIds.put(R.id.tv_paying_hint, 43);
        sViewsWithIds.put(R.id.cl_failure, 44);
        sViewsWithIds.put(R.id.iv_failure_logo, 45);
        sViewsWithIds.put(R.id.tv_failure, 46);
        sViewsWithIds.put(R.id.cl_success, 47);
        sViewsWithIds.put(R.id.iv_finish_pay, 48);
        sViewsWithIds.put(R.id.tv_finish, 49);
        sViewsWithIds.put(R.id.tv_welcome, 50);
        sViewsWithIds.put(R.id.split_1, 51);
        sViewsWithIds.put(R.id.tv_tip_order_qty, 52);
        sViewsWithIds.put(R.id.tv_tip_total_amount, 53);
        sViewsWithIds.put(R.id.tv_tip_discount_label, 54);
        sViewsWithIds.put(R.id.tv_tip_discount, 55);
        sViewsWithIds.put(R.id.tv_tip_should_pay_label, 56);
        sViewsWithIds.put(R.id.tv_tip_should_pay, 57);
        sViewsWithIds.put(R.id.split_2, 58);
        sViewsWithIds.put(R.id.tv_tip_actual_pay_label, 59);
        sViewsWithIds.put(R.id.tv_tip_actual_pay, 60);
        sViewsWithIds.put(R.id.tv_tip_wipe_label, 61);
        sViewsWithIds.put(R.id.tv_tip_change_amount, 62);
        sViewsWithIds.put(R.id.cl_scan_loading, 63);
        sViewsWithIds.put(R.id.iv_scan_loading, 64);
        sViewsWithIds.put(R.id.tv_scan_loading_label, 65);
        sViewsWithIds.put(R.id.cl_shop_pay, 66);
        sViewsWithIds.put(R.id.tv_shop_title, 67);
        sViewsWithIds.put(R.id.iv_scan_bg, 68);
        sViewsWithIds.put(R.id.iv_shop_scan_alipay, 69);
        sViewsWithIds.put(R.id.iv_shop_scan_wechat, 70);
        sViewsWithIds.put(R.id.iv_shop_scan_unionpay, 71);
        sViewsWithIds.put(R.id.tv_shop_scan_tip, 72);
    }
    /**
     * Root ConstraintLayout taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PresentationOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 is the highest slot, 72, plus one; the resulting array is handed to the private
        // constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private PresentationOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks; only local field 0,
        // the current-order LiveData, is used in onFieldChange and executeBindings. Each cast must
        // match the view type at that slot in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[41]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[28]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[37]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[63]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[66]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[47]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.weltanix.pos.view.AutoImageCarouselView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (com.weltanix.pos.view.JzvdStdFullscreen) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[36]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the eight text views written by executeBindings carried tags only so
        // mapBindings could locate them; those tags are reset to null once the views are found.
        this.rootLayout.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvFullDiscount.setTag(null);
        this.tvFullGoodsAmount.setTag(null);
        this.tvFullGoodsQty.setTag(null);
        this.tvFullShouldPay.setTag(null);
        this.tvGoodsAmount.setTag(null);
        this.tvGoodsQty.setTag(null);
        this.tvShouldPay.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last because it requests a rebind that reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x7 test in executeBindings, so a
                // full rebind follows even before any view model is set; overwritten bits are
                // covered by that full rebind.
                mDirtyFlags = 0x4L;
        }
        // The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work; for example, after
            // setViewModel alone the flags are 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts, and it is routed to setViewModel; an
        // object of another type there throws ClassCastException. Any other id returns false and
        // leaves the binding unchanged.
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
        // The field is written before its flag is set, so the next executeBindings sees the new
        // view model. A null view model is accepted; the next bind then shows a quantity of 0 and
        // passes null amounts to bindForMoney.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of variable 35 are notified before the rebind is scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered with updateLiveDataRegistration in executeBindings.
        // Other ids return false, which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentOrderData((androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentOrderData(androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel> ViewModelCurrentOrderData, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed. Setting 0x1 and returning true
        // makes the binding framework schedule a rebind.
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
        // Copies and zeroes the flags under the lock, so a change arriving while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive whenever any link of the chain is null: a package count of 0 and
        // null amounts.
        int viewModelCurrentOrderDataGoodsTotalPackage = 0;
        java.math.BigDecimal viewModelCurrentOrderDataOrderTotalAmount = null;
        java.lang.String tvGoodsQtyGoodsTotalText = null;
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.weltanix.pos.viewmodel.PresentationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_core.model.order.OrderModel> viewModelCurrentOrderData = null;
        com.weltanix.lib_core.model.order.OrderModel viewModelCurrentOrderDataGetValue = null;
        java.math.BigDecimal viewModelCurrentOrderDataOrderDiscountAmount = null;
        java.lang.String tvFullGoodsQtyGoodsTotalText = null;
        java.math.BigDecimal viewModelCurrentOrderDataOrderShouldPayAmount = null;

        // 0x7 covers all three flags, so any single change, such as 0x1 from an order update,
        // rebuilds every text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentOrderData
                    viewModelCurrentOrderData = viewModel.getCurrentOrderData();
                }
                // Called even with null: it moves observation to the current LiveData, or drops
                // the old observer when the view model or its LiveData is gone. Without this, a
                // replaced view model would keep triggering rebinds.
                updateLiveDataRegistration(0, viewModelCurrentOrderData);

                // A LiveData that has never been given a value returns null here, which leaves the
                // defaults in place.
                if (viewModelCurrentOrderData != null) {
                    // read viewModel.currentOrderData.getValue()
                    viewModelCurrentOrderDataGetValue = viewModelCurrentOrderData.getValue();
                }

                // Only a non-null order supplies real values; otherwise the quantity text is
                // formatted with 0 and every amount stays null.
                if (viewModelCurrentOrderDataGetValue != null) {
                    // read viewModel.currentOrderData.getValue().goodsTotalPackage
                    viewModelCurrentOrderDataGoodsTotalPackage = viewModelCurrentOrderDataGetValue.getGoodsTotalPackage();
                    // read viewModel.currentOrderData.getValue().orderTotalAmount
                    viewModelCurrentOrderDataOrderTotalAmount = viewModelCurrentOrderDataGetValue.getOrderTotalAmount();
                    // read viewModel.currentOrderData.getValue().orderDiscountAmount
                    viewModelCurrentOrderDataOrderDiscountAmount = viewModelCurrentOrderDataGetValue.getOrderDiscountAmount();
                    // read viewModel.currentOrderData.getValue().orderShouldPayAmount
                    viewModelCurrentOrderDataOrderShouldPayAmount = viewModelCurrentOrderDataGetValue.getOrderShouldPayAmount();
                }

            // read @{R.string.goods_total} formatted with goodsTotalPackage
            tvGoodsQtyGoodsTotalText = tvGoodsQty.getResources().getString(R.string.goods_total, viewModelCurrentOrderDataGoodsTotalPackage);
            // Example: with goodsTotalPackage 3, goods_total is formatted with 3 for both
            // tvGoodsQty and tvFullGoodsQty. Both use the same resource and count, so the two
            // views always show the same quantity.
            tvFullGoodsQtyGoodsTotalText = tvFullGoodsQty.getResources().getString(R.string.goods_total, viewModelCurrentOrderDataGoodsTotalPackage);
        }
        // Uses the same mask as the block above, so the values computed there are written in the
        // same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each money view gets its BigDecimal, possibly null, with the other seven adapter
            // arguments null. How null is shown is decided inside bindForMoney.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvDiscount, viewModelCurrentOrderDataOrderDiscountAmount, null, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvFullDiscount, viewModelCurrentOrderDataOrderDiscountAmount, null, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvFullGoodsAmount, viewModelCurrentOrderDataOrderTotalAmount, null, null, null, null, null, null, null);
            // The quantity text goes through the data-binding TextView adapter rather than a
            // direct setText call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullGoodsQty, tvFullGoodsQtyGoodsTotalText);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvFullShouldPay, viewModelCurrentOrderDataOrderShouldPayAmount, null, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvGoodsAmount, viewModelCurrentOrderDataOrderTotalAmount, null, null, null, null, null, null, null);
            // tvGoodsQty gets the same formatted count as tvFullGoodsQty, from its own resource
            // lookup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsQty, tvGoodsQtyGoodsTotalText);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvShouldPay, viewModelCurrentOrderDataOrderShouldPayAmount, null, null, null, null, null, null, null);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentOrderData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
