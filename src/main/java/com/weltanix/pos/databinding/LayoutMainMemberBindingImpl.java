/*
 * Keeps the member panel in sync with OrderViewModel's memberCardInfo LiveData: it shows or hides
 * the panel root and fills the balance, points, customer-name and card-level text views. Shared
 * state is a dirty-flag bitmask guarded by synchronized(this). The setter and the LiveData
 * callback set bits and request a rebind, and executeBindings takes and clears the mask before
 * reading the model and updating the views. The LiveData is registered as local field 0, so each
 * new value comes back through onFieldChange. Views are resolved once in the constructor from the
 * array that mapBindings fills.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class LayoutMainMemberBindingImpl extends LayoutMainMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to slots 5 to 9 of the bindings array.
        // Slot 0 is the root, and slots 1 to 4 hold the tagged views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_member_logo, 5);
        sViewsWithIds.put(R.id.flow_content, 6);
        sViewsWithIds.put(R.id.tv_balance_name, 7);
        sViewsWithIds.put(R.id.tv_point_name, 8);
        sViewsWithIds.put(R.id.tv_logout_member, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMainMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-slot array, indexes 0 to 9, which matches the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMainMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots line up with the superclass parameters: 1 is tvBalance, 2 is tvPoint, 3 is
        // tvMember and 4 is tvMemberName. The value 1 is the one observable local field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate views during mapBindings, so they are cleared.
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        this.tvMember.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bits 0 and 1. Because executeBindings tests
                // 0x7 as a whole, the pass still recomputes everything.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no included bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id this binding uses for orderViewModel, the same id later passed to
        // notifyPropertyChanged. Any other id returns false, and no state changes.
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same model again still marks bit 1 and schedules
     * a rebind.
     */
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the memberCardInfo LiveData, is registered, so every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewModelMemberCardInfo((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderViewModelMemberCardInfo(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> OrderViewModelMemberCardInfo, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true; other ids return false and cause no rebind.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.OrderViewModel orderViewModel = mOrderViewModel;
        java.lang.String orderViewModelMemberCardInfoCardLevelName = null;
        java.lang.String orderViewModelMemberCardInfoPointBalanceTransform = null;
        com.weltanix.lib_data.remote.entity.MemberCardInfo orderViewModelMemberCardInfoValue = null;
        java.math.BigDecimal orderViewModelMemberCardInfoTotalBalance = null;
        java.lang.String orderViewModelMemberCardInfoCustomerName = null;
        boolean orderViewModelMemberCardInfoValueNull = false;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> orderViewModelMemberCardInfo = null;

        // Every expression depends on memberCardInfo, so any of the three bits recomputes all
        // values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (orderViewModel != null) {
                    // read orderViewModel.memberCardInfo
                    orderViewModelMemberCardInfo = orderViewModel.getMemberCardInfo();
                }
                // This runs even when the LiveData is null, so a dropped or replaced model
                // releases the old observer before the value is read.
                updateLiveDataRegistration(0, orderViewModelMemberCardInfo);


                if (orderViewModelMemberCardInfo != null) {
                    // read orderViewModel.memberCardInfo.getValue()
                    orderViewModelMemberCardInfoValue = orderViewModelMemberCardInfo.getValue();
                }


                // read orderViewModel.memberCardInfo.getValue() == null
                orderViewModelMemberCardInfoValueNull = (orderViewModelMemberCardInfoValue) == (null);


                // Without a card, all four values stay null and the text views are given null.
                if (orderViewModelMemberCardInfoValue != null) {
                    // read orderViewModel.memberCardInfo.getValue().cardLevelName
                    orderViewModelMemberCardInfoCardLevelName = orderViewModelMemberCardInfoValue.getCardLevelName();
                    // read orderViewModel.memberCardInfo.getValue().totalBalance
                    orderViewModelMemberCardInfoTotalBalance = orderViewModelMemberCardInfoValue.getTotalBalance();
                    // read orderViewModel.memberCardInfo.getValue().customerName
                    orderViewModelMemberCardInfoCustomerName = orderViewModelMemberCardInfoValue.getCustomerName();
                    // read orderViewModel.memberCardInfo.getValue().pointBalanceTransform
                    orderViewModelMemberCardInfoPointBalanceTransform = orderViewModelMemberCardInfoValue.getPointBalanceTransform();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapterKt.bindIsGone(this.mboundView0, orderViewModelMemberCardInfoValueNull);
            BindingAdapterKt.bindForMoney(this.tvBalance, orderViewModelMemberCardInfoTotalBalance, 0.6666667f, null, null, null, null, null, null);
            // tvMember shows the customer name, while tvMemberName below shows the card level
            // name.
            this.tvMember.setText(orderViewModelMemberCardInfoCustomerName);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, orderViewModelMemberCardInfoCardLevelName);
            this.tvPoint.setText(orderViewModelMemberCardInfoPointBalanceTransform);
        }
    }
    // dirty flag
    // bit 0 (0x1L): orderViewModel.memberCardInfo, bit 1 (0x2L): orderViewModel, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
