/*
 * Supplies the concrete binding for the customer scan close confirm dialog. A static table places
 * six view ids in slots 1 to 6 of a seven-slot array, slot 0 being the root ConstraintLayout, and
 * the constructor hands those views to the abstract parent. The dirty flag only tracks whether a
 * rebind is pending, because no variables or observed fields exist.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class DialogCustomerScanCloseConfirmBindingImpl extends DialogCustomerScanCloseConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 7 passed to mapBindings and match the casts in the
        // private constructor; for example, cl_failure in slot 4 is cast to RoundConstraintLayout.
        sViewsWithIds.put(R.id.cl_supplement, 1);
        sViewsWithIds.put(R.id.iv_supplement_logo, 2);
        sViewsWithIds.put(R.id.tv_paid_success, 3);
        sViewsWithIds.put(R.id.cl_failure, 4);
        sViewsWithIds.put(R.id.tv_paid_failure, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCustomerScanCloseConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCustomerScanCloseConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not slot order: clFailure from slot 4 comes
        // first, then clSupplement from slot 1, and tvPaidSuccess from slot 3 comes last.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[4]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit of mDirtyFlags; this call reduces it to bit 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated. Resetting the flag under the same lock as invalidateAll makes
        // hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
