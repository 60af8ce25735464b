/*
 * Concrete binding for dialog_temp_auth that collects the views into slots in one pass and keeps a
 * bitmask of pending changes. Setting the dialog variable sets a dirty bit and requests a rebind.
 * When the rebind runs, executeBindings takes and clears the mask under a lock. It then reads
 * getLoginPassWordLiveData from the dialog and pushes the value into the password field through
 * bindTextWidthSelection. Only that field is driven by an expression; the other views are plain
 * references.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogTempAuthBindingImpl extends DialogTempAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array that mapBindings fills. Slot 0 is
        // the root and slot 1 is the password field, which mapBindings locates through its binding
        // tag instead of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_explain, 4);
        sViewsWithIds.put(R.id.cl_amount, 5);
        sViewsWithIds.put(R.id.et_login_sin_account, 6);
        sViewsWithIds.put(R.id.iv_password, 7);
        sViewsWithIds.put(R.id.npv, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogTempAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one for each index 0 through 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTempAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds and the layout tags, or the wrong view is passed
        // or the cast fails. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.weltanix.pos.view.LoginPadView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags on the password field and the root are cleared once they have served to find
        // the views.
        this.etLoginSinPassword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a dirty flag set, so the first executeBindings pushes a value into the password
        // field even before setDialog is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; executeBindings tests 0x3, so it still forces the
                // password value to be re-read.
                mDirtyFlags = 0x2L;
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
        // 8 is the variable ID that setDialog also notifies with; any other ID returns false
        // without a cast.
        if (8 == variableId) {
            setDialog((com.weltanix.pos.ui.dialog.TempAuthAccountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.weltanix.pos.ui.dialog.TempAuthAccountDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 records that the dialog changed; requestRebind then schedules
            // executeBindings instead of running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock keeps any change made while bindings
            // run for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginPasswordLiveData = null;
        com.weltanix.pos.ui.dialog.TempAuthAccountDialog dialog = mDialog;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no dialog the value stays null, and null is what the password field
                // receives.
                if (dialog != null) {
                    // read dialog.loginPassWordLiveData
                    loginPasswordLiveData = dialog.getLoginPassWordLiveData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindTextWidthSelection(this.etLoginSinPassword, loginPasswordLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
