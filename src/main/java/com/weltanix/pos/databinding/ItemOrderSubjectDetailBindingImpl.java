/*
 * Implements the subject-detail binding: it locates the row's three text views and, whenever the
 * amount changes, formats it into tvSubjectAmount. setAmount sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes the bits under the lock and rebinds the amount view when either
 * is set.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemOrderSubjectDetailBindingImpl extends ItemOrderSubjectDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The name and delete views carry ids but no binding expression, so they get fixed slots 2
        // and 3; the amount view takes tag slot 1 and the root slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subject_name, 2);
        sViewsWithIds.put(R.id.iv_pay_delete, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so a rebind counts as pending until invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderSubjectDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOrderSubjectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: slot 3 is the delete view,
        // slot 1 the amount and slot 2 the name.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the amount view had a binding tag, so it is the only child whose tag needs
        // clearing.
        this.tvSubjectAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask in executeBindings, so the first pass formats the amount
            // even if setAmount was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, which setAmount also reports, is accepted; a value that is not a BigDecimal
        // throws ClassCastException.
        if (2 == variableId) {
            setAmount((java.math.BigDecimal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable java.math.BigDecimal Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            // Bit 0x1 alone also passes the 0x3 mask, so each new amount, null included, is
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock keeps a setAmount that arrives during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal amount = mAmount;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null amount is passed straight to bindForMoney.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvSubjectAmount, amount, 0.6666667f, null, null, null, null, null, null);
        }
    }
}
