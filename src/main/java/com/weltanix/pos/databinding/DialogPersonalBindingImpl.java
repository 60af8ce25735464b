/*
 * Binds the concrete dialog_personal layout by mapping its root and twenty view ids into the
 * fields of DialogPersonalBinding. The public constructor asks mapBindings for a 21-slot array
 * using the sViewsWithIds table, and the private constructor casts each slot in the order the
 * parent constructor expects. No variables or observed fields exist, so the only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogPersonalBindingImpl extends DialogPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps each view id to an array slot from 1 to 20. Slot 0 is reserved for the
        // root, which is why it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exit_app, 1);
        sViewsWithIds.put(R.id.iv_shop_logo, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.divider_pos, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_shift_practice, 6);
        sViewsWithIds.put(R.id.tv_lock_screen, 7);
        sViewsWithIds.put(R.id.tv_alter_password, 8);
        sViewsWithIds.put(R.id.tv_group_label, 9);
        sViewsWithIds.put(R.id.tv_group, 10);
        sViewsWithIds.put(R.id.tv_shop_label, 11);
        sViewsWithIds.put(R.id.tv_shop, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.tv_ip_label, 14);
        sViewsWithIds.put(R.id.tv_ip, 15);
        sViewsWithIds.put(R.id.tv_system_label, 16);
        sViewsWithIds.put(R.id.tv_system, 17);
        sViewsWithIds.put(R.id.tv_version_label, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
        sViewsWithIds.put(R.id.tv_logout, 20);
    }
    /**
     * Starts with every bit set, then becomes 1 from the constructor's invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids in sViewsWithIds; a smaller size would leave some
        // slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the table: clRoot reads 0, divider1 reads 13, dividerPos
        // reads 4 and tvLogout reads 20. A wrong index passes the wrong view or fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // clRoot is the root view, so its mapping tag is cleared before setRootTag records this
        // binding on root for later bind lookups.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings returns
        // true until executeBindings runs.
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
        // Returns true for any id without storing the value, because the layout has nothing to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
