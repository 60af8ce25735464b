/*
 * Keeps the gift card payment dialog's two input fields in step with the dialog's LiveData:
 * etSearch shows searchKey and etAmount shows inputBalance. mDirtyFlags holds one bit per source:
 * 0x1 searchKey, 0x2 inputBalance, 0x4 the dialog variable and 0x8 a full refresh. setDialog,
 * invalidateAll and the LiveData callbacks behind onFieldChange only set bits. executeBindings
 * later takes and clears those bits under the object lock. It then re-reads only the branches
 * whose mask matches, re-registers the LiveData listener for each such branch, and writes text
 * only to the affected field.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogGiftCardPayBindingImpl extends DialogGiftCardPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for views located by id. Slots 0 to 2 (the root, etSearch and etAmount) are
        // not listed, because mapBindings finds them through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_scan_logo, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.tv_query, 7);
        sViewsWithIds.put(R.id.cl_card, 8);
        sViewsWithIds.put(R.id.tv_card_name, 9);
        sViewsWithIds.put(R.id.tv_card_no, 10);
        sViewsWithIds.put(R.id.tv_due, 11);
        sViewsWithIds.put(R.id.tv_logo, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_should_pay_label, 14);
        sViewsWithIds.put(R.id.tv_should_pay, 15);
        sViewsWithIds.put(R.id.tv_amount_label, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
        sViewsWithIds.put(R.id.cl_query_pad, 18);
        sViewsWithIds.put(R.id.npv_search, 19);
        sViewsWithIds.put(R.id.group_empty, 20);
        sViewsWithIds.put(R.id.cl_amount_pad, 21);
        sViewsWithIds.put(R.id.npv_amount, 22);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGiftCardPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indices 0 through 22, the highest being npv_amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DialogGiftCardPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observable slots: 0 for dialog.searchKey and 1 for
        // dialog.inputBalance, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (com.weltanix.pos.view.ScannerEditText) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.weltanix.pos.view.NumberPadView) bindings[22]
                , (com.weltanix.pos.view.NumberPadView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // The tags on the three tag-located views are cleared once the views are held in fields.
        this.etAmount.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both fields even when no dialog is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both the 0xe and the 0xd masks, so a full refresh rebinds both
            // fields.
            mDirtyFlags = 0x8L;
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
        // 8 is the id used for the dialog variable. Any other id returns false.
        if (8 == variableId) {
            setDialog((com.weltanix.pos.ui.dialog.EGiftCardPayDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.weltanix.pos.ui.dialog.EGiftCardPayDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 is part of both masks, so replacing the dialog re-reads and re-registers both
            // LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Unknown slots
        // return false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogInputBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> DialogSearchKey, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true tells the base class the change matters and
        // a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputBalance(androidx.lifecycle.MutableLiveData<java.lang.String> DialogInputBalance, int fieldId) {
        // Same rule as onChangeDialogSearchKey, but for bit 0x2, which drives etAmount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot, then resets under the lock. Bits that a LiveData callback sets during
        // this pass survive until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.ui.dialog.EGiftCardPayDialog dialog = mDialog;
        java.lang.String dialogInputBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogInputBalance = null;
        java.lang.String dialogSearchKeyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogSearchKey = null;

        // 0xe is 0x2, 0x4 and 0x8 combined: an inputBalance change, a new dialog or a full
        // refresh.
        if ((dirtyFlags & 0xeL) != 0) {


                if (dialog != null) {
                    // read dialog.inputBalance
                    dialogInputBalance = dialog.getInputBalance();
                }
                // Runs even with a null dialog; in that case it drops any listener still held on
                // slot 1 from an earlier LiveData.
                updateLiveDataRegistration(1, dialogInputBalance);


                if (dialogInputBalance != null) {
                    // read dialog.inputBalance.getValue()
                    dialogInputBalanceGetValue = dialogInputBalance.getValue();
                }
        }
        // 0xd is 0x1, 0x4 and 0x8. Example: searchKey emits a value, so bit 0x1 is set. 0x1 & 0xe
        // is 0 and 0x1 & 0xd is 1, so only etSearch is rewritten and etAmount keeps what the user
        // typed.
        if ((dirtyFlags & 0xdL) != 0) {


                if (dialog != null) {
                    // read dialog.searchKey
                    dialogSearchKey = dialog.getSearchKey();
                }
                updateLiveDataRegistration(0, dialogSearchKey);


                if (dialogSearchKey != null) {
                    // read dialog.searchKey.getValue()
                    dialogSearchKeyGetValue = dialogSearchKey.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, from a missing dialog or a LiveData that has no value yet, is passed
            // to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, dialogInputBalanceGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, dialogSearchKeyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.searchKey
        flag 1 (0x2L): dialog.inputBalance
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
