/*
 * Writes two BigDecimal amounts, amount and changeAmount, into two text views of the cash payment
 * item through bindForMoney. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the same lock and updates only the
 * view whose value changed. invalidateAll sets a third bit that both checks accept, so a full pass
 * rewrites both views.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogItemCashPaymentEnumBindingImpl extends DialogItemCashPaymentEnumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views here, so mapping fills its three
        // slots from the bound views alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.weltanix.pos.view.roundview.RoundConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public DialogItemCashPaymentEnumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 is the amount text view and slot 2 is tvChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogItemCashPaymentEnumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 tests, so both amounts are written on the next
                // pass.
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
        // Id 2 is amount and id 5 is changeAmount; any other id returns false.
        boolean variableSet = true;
        // amount
        if (2 == variableId) {
            setAmount((java.math.BigDecimal) variable);
        }
        // changeAmount
        else if (5 == variableId) {
            setChangeAmount((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.math.BigDecimal Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setChangeAmount(@Nullable java.math.BigDecimal ChangeAmount) {
        this.mChangeAmount = ChangeAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under one lock, so a setter that runs later marks the
        // binding dirty again and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal amount = mAmount;
        java.math.BigDecimal changeAmount = mChangeAmount;

        // Example: after only setChangeAmount, the flags are 0x2. Since 0x2 & 0x5 is 0, the amount
        // view keeps its text, while 0x2 & 0x6 is nonzero, so tvChange is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView1, amount, 0.6666667f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Called with the same extra arguments as the amount view, so both amounts are
            // formatted alike.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvChange, changeAmount, 0.6666667f, null, null, null, null, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): changeAmount
        flag 2 (0x4L): null
    flag mapping end*/
}
