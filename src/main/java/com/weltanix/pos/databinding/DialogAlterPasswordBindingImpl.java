/*
 * Connects the alter-password dialog layout to its views and to one string variable,
 * isShortAccount, which picks the hint text shown in passwordHint. The constructor maps thirteen
 * view slots from the inflated tree, hands them to the base class, and marks everything dirty.
 * Setting the variable records a dirty bit and schedules a rebind. executeBindings later takes and
 * clears the bits under the object lock, then chooses one of two hint strings and writes it to
 * passwordHint.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogAlterPasswordBindingImpl extends DialogAlterPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed because
     * the root and passwordHint are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.ll_old, 4);
        sViewsWithIds.put(R.id.et_old_password, 5);
        sViewsWithIds.put(R.id.ll_confirm, 6);
        sViewsWithIds.put(R.id.et_new_password, 7);
        sViewsWithIds.put(R.id.ll_new, 8);
        sViewsWithIds.put(R.id.et_check_password, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }
    private final android.widget.FrameLayout rootFrameLayout;

    public DialogAlterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogAlterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException; 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.weltanix.pos.view.roundview.RoundLinearLayout) bindings[6]
                , (com.weltanix.pos.view.roundview.RoundLinearLayout) bindings[8]
                , (com.weltanix.pos.view.roundview.RoundLinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Once mapped, the binding tags are no longer needed, so they are cleared from the root
        // and passwordHint.
        this.rootFrameLayout.setTag(null);
        this.passwordHint.setTag(null);
        setRootTag(root);
        // Forces a first pass so a hint is set even if isShortAccount is never assigned; while it
        // is null the regular hint is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; assigning rather than OR-ing is harmless because
            // both bits lead to the same work in executeBindings.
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
        // Only variable id 16, the same id passed to notifyPropertyChanged below, is accepted; any
        // other id returns false.
        if (16 == variableId) {
            setIsShortAccount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShortAccount(@Nullable String IsShortAccount) {
        // The field is written before the dirty bit is set, so the next pass reads the new value.
        this.mIsShortAccount = IsShortAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isShortAccountTextView = mIsShortAccount;
        boolean isShortAccountEqualsOne = false;
        java.lang.String isShortAccountMobile1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Comparison is exact: "1" selects the short hint, while null, "0" or " 1" select
                // the regular one.
                if (isShortAccountTextView != null) {
                    // read isShortAccount == "1"
                    isShortAccountEqualsOne = isShortAccountTextView.equals("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShortAccountEqualsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isShortAccount == "1" ? @string/hint_short_alter_password : @string/hint_alter_password
                isShortAccountMobile1 = ((isShortAccountEqualsOne) ? (passwordHint.getResources().getString(R.string.hint_short_alter_password)) : (passwordHint.getResources().getString(R.string.hint_alter_password)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setIsShortAccount("1") the bits are 0x1, the test passes, and
            // passwordHint gets R.string.hint_short_alter_password.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordHint, isShortAccountMobile1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShortAccount
        flag 1 (0x2L): null
        flag 2 (0x4L): isShortAccount == "1" ? @string/hint_short_alter_password : @string/hint_alter_password
        flag 3 (0x8L): isShortAccount == "1" ? @string/hint_short_alter_password : @string/hint_alter_password
    flag mapping end*/
}
