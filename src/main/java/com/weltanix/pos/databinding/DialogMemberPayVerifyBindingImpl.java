/*
 * Connects a MemberPayVerifyDialog to the views of its verification layout and keeps them in step
 * with four LiveData values the dialog exposes: verify type, member card, countdown and current
 * type. Each change sets a bit in a dirty mask and requests a rebind; changes arrive through
 * setDialog, invalidateAll, or a LiveData observer routed through onFieldChange. executeBindings
 * later takes and clears that mask and recomputes only the values whose inputs are dirty. It then
 * re-registers the observers and pushes visibility, text, backgrounds, corner radii and click
 * handlers onto the views. Two small listener classes forward clicks on the two type views to the
 * dialog.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.weltanix.lib_data.remote.entity.MemberCardInfo;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;
import com.weltanix.pos.ui.dialog.MemberPayVerifyDialog;

/**
 * Dirty mask bits: 0x1 verify type, 0x2 member card, 0x4 countdown, 0x8 current type, 0x10 dialog
 * variable, 0x20 full invalidation; higher bits exist only in executeBindings' local copy and
 * record which branch of a condition was taken.
 */
public class DialogMemberPayVerifyBindingImpl extends DialogMemberPayVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no bound expression to their slots 7 to 13 in the bindings
        // array; slots 0 to 6 hold the root and the views that carry bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.verify_layout, 9);
        sViewsWithIds.put(R.id.con_pad, 10);
        sViewsWithIds.put(R.id.npv, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // click listeners, reused across rebinds
    @Nullable
    private OnClickListenerImpl1 fixTypeListener;
    @Nullable
    private OnClickListenerImpl securityTypeListener;

    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x20
     * before the first rebind runs.
     */
    private long mDirtyFlags = -1L;

    public DialogMemberPayVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 14 slots, one per numbered view, so the
        // indices read by the private constructor must agree with sViewsWithIds and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogMemberPayVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, one for each dialog field handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.weltanix.pos.view.NumberPadView) bindings[11]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[13]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.weltanix.pos.view.VerifyPassWordLayout) bindings[9]
            , (android.view.View) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.rootFrame.setTag(null);
        this.tvFixVerify.setTag(null);
        this.tvVerifyFix.setTag(null);
        this.tvVerifyPhone.setTag(null);
        this.tvVerifyPhoneGet.setTag(null);
        this.tvVerifySecurityCode.setTag(null);
        this.viewVerify.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show default values even before any dialog
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because every section of executeBindings tests
                // 0x20, so one full pass already covers any pending partial bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a LiveData change, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the dialog, is recognised; any other id is left untouched and
        // reported as not set by returning false.
        if (8 == variableId) {
            setDialog((MemberPayVerifyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable MemberPayVerifyDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x10 is part of every section's mask in executeBindings, so a new dialog recomputes
            // every dialog-derived value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration in executeBindings: 0
        // verify type, 1 member card, 2 countdown, 3 current type; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVerifyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDialogMemberCard((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
            case 2 :
                return onChangeDialogCountDown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDialogCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVerifyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogVerifyType, int fieldId) {
        // Only field id 0, the id a LiveData value change is reported with, marks bit 0x1; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMemberCard(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> DialogMemberCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCountDown(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogCurrentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change arriving while this pass runs
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneResourcesGetStringDialogMemberSecurityPhoneDialogMemberCardGetCustomPhone = null;
        boolean dialogVerifyTypeInt0 = false;
        boolean dialogVerifyTypeInt2 = false;
        boolean dialogVerifyTypeInt1 = false;
        boolean countDownInt0 = false;
        boolean currentTypeInt0 = false;
        boolean currentTypeInt1 = false;
        boolean phoneVisible = false;
        int fixBackgroundColor = 0;
        int securityBackgroundColor = 0;
        java.lang.String dialogCountDownGetValueCountDownPhoneGet = null;
        MemberPayVerifyDialog dialog = mDialog;
        OnClickListenerImpl dialogUpdateSecurityTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogUpdateFixTypeAndroidViewViewOnClickListener = null;
        java.lang.Integer dialogVerifyTypeGetValue = null;
        java.lang.Integer currentTypeGetValue = null;
        MutableLiveData<java.lang.Integer> dialogVerifyType = null;
        MutableLiveData<MemberCardInfo> dialogMemberCard = null;
        MemberCardInfo dialogMemberCardGetValue = null;
        java.lang.String dialogMemberCardGetCustomPhone = null;
        java.lang.Integer dialogCountDownGetValue = null;
        MutableLiveData<java.lang.Integer> dialogCountDown = null;
        MutableLiveData<java.lang.Integer> dialogCurrentType = null;

        // Listeners are refreshed only when the dialog itself changes or on full invalidation;
        // with a null dialog both stay null.
        if ((dirtyFlags & 0x30L) != 0) {
                if (dialog != null) {
                    // read dialog::updateSecurityType
                    dialogUpdateSecurityTypeAndroidViewViewOnClickListener = (((securityTypeListener == null) ? (securityTypeListener = new OnClickListenerImpl()) : securityTypeListener).setValue(dialog));
                    // read dialog::updateFixType
                    dialogUpdateFixTypeAndroidViewViewOnClickListener = (((fixTypeListener == null) ? (fixTypeListener = new OnClickListenerImpl1()) : fixTypeListener).setValue(dialog));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                if (dialog != null) {
                    // read dialog.verifyType
                    dialogVerifyType = dialog.getVerifyType();
                }
                // Registering even a null LiveData in slot 0 drops the observer on a previous
                // dialog's field, so only the current dialog's value can mark this binding dirty.
                updateLiveDataRegistration(0, dialogVerifyType);

                // safeUnbox turns a null value into 0, so with no dialog or no value the type
                // counts as 0: tvFixVerify is shown and viewVerify hidden.
                if (dialogVerifyType != null) {
                    // read dialog.verifyType.getValue()
                    dialogVerifyTypeGetValue = dialogVerifyType.getValue();
                }

                // read (dialog.verifyType.getValue()) == (0)
                dialogVerifyTypeInt0 = ((ViewDataBinding.safeUnbox(dialogVerifyTypeGetValue)) == (0));
                // read (dialog.verifyType.getValue()) == (2)
                dialogVerifyTypeInt2 = ((ViewDataBinding.safeUnbox(dialogVerifyTypeGetValue)) == (2));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (dialog != null) {
                    // read dialog.memberCard
                    dialogMemberCard = dialog.getMemberCard();
                }
                updateLiveDataRegistration(1, dialogMemberCard);

                if (dialogMemberCard != null) {
                    // read dialog.memberCard.getValue()
                    dialogMemberCardGetValue = dialogMemberCard.getValue();
                }

                // With no card or no card value, customPhone stays null and is still passed as the
                // only format argument below.
                if (dialogMemberCardGetValue != null) {
                    // read dialog.memberCard.getValue().customPhone
                    dialogMemberCardGetCustomPhone = dialogMemberCardGetValue.getCustomPhone();
                }

                phoneResourcesGetStringDialogMemberSecurityPhoneDialogMemberCardGetCustomPhone = tvVerifyPhone.getResources().getString(R.string.dialog_member_security_phone, dialogMemberCardGetCustomPhone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (dialog != null) {
                    // read dialog.countDown
                    dialogCountDown = dialog.getCountDown();
                }
                updateLiveDataRegistration(2, dialogCountDown);

                if (dialogCountDown != null) {
                    // read dialog.countDown.getValue()
                    dialogCountDownGetValue = dialogCountDown.getValue();
                }

                // read (dialog.countDown.getValue()) == (0)
                countDownInt0 = ((ViewDataBinding.safeUnbox(dialogCountDownGetValue)) == (0));
            // Records the countdown branch: 0x200 when zero and 0x100 when non-zero; only 0x100 is
            // read later, to build the seconds text.
            if((dirtyFlags & 0x34L) != 0) {
                if(countDownInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Also runs on a verify-type change (0x1), because the phone visibility computed below
        // combines current type with verify type.
        if ((dirtyFlags & 0x39L) != 0) {
                if (dialog != null) {
                    // read dialog.currentType
                    dialogCurrentType = dialog.getCurrentType();
                }
                updateLiveDataRegistration(3, dialogCurrentType);

                if (dialogCurrentType != null) {
                    // read dialog.currentType.getValue()
                    currentTypeGetValue = dialogCurrentType.getValue();
                }

            // Background colours depend only on current type and the dialog, so this part is
            // skipped when only the verify type changed.
            if((dirtyFlags & 0x38L) != 0) {
                // read (dialog.currentType.getValue()) == (0)
                currentTypeInt0 = ((ViewDataBinding.safeUnbox(currentTypeGetValue)) == (0));
                if(currentTypeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Current type 0 paints tvVerifyFix white; any other value, null included, paints
                // it transparent.
                fixBackgroundColor = getColorFromResource(tvVerifyFix, currentTypeInt0 ? R.color.white : R.color.color_transparent);
            }
                // read (dialog.currentType.getValue()) == (1)
                currentTypeInt1 = ((ViewDataBinding.safeUnbox(currentTypeGetValue)) == (1));
            // 0x40 is set when current type is not 1 and triggers the verify-type == 1 read
            // further down, which phone visibility needs only in that case.
            if((dirtyFlags & 0x39L) != 0) {
                if(currentTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(currentTypeInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Current type 1 paints tvVerifySecurityCode white, so the two views are never white
            // at the same time.
            if((dirtyFlags & 0x38L) != 0) {
                if(currentTypeInt1) {
                        securityBackgroundColor = getColorFromResource(tvVerifySecurityCode, R.color.white);
                }
                else {
                        securityBackgroundColor = getColorFromResource(tvVerifySecurityCode, R.color.color_transparent);
                }
            }
        }
        // Reads verify type again instead of reusing the earlier read, since that read runs only
        // when its own mask matched; a current-type change alone (0x8) reaches here with
        // dialogVerifyType still null.
        if ((dirtyFlags & 0x40L) != 0) {
                if (dialog != null) {
                    // read dialog.verifyType
                    dialogVerifyType = dialog.getVerifyType();
                }
                updateLiveDataRegistration(0, dialogVerifyType);

                if (dialogVerifyType != null) {
                    // read dialog.verifyType.getValue()
                    dialogVerifyTypeGetValue = dialogVerifyType.getValue();
                }

                // read (dialog.verifyType.getValue()) == (1)
                dialogVerifyTypeInt1 = ((ViewDataBinding.safeUnbox(dialogVerifyTypeGetValue)) == (1));
        }
        // Only a non-zero countdown, for example 30, is formatted into count_down_second, with
        // that value as its argument.
        if ((dirtyFlags & 0x100L) != 0) {
                // read tvVerifyPhoneGet.getResources().getString(R.string.count_down_second, dialog.countDown.getValue())
                dialogCountDownGetValueCountDownPhoneGet = tvVerifyPhoneGet.getResources().getString(R.string.count_down_second, dialogCountDownGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // phone row is shown on the security-code tab, or when the verify type is 1
                phoneVisible = currentTypeInt1 ? true : dialogVerifyTypeInt1;
        }
        // A countdown of 0, or a null value unboxed to 0, uses the phone_get string instead.
        if ((dirtyFlags & 0x34L) != 0) {
                if (countDownInt0) {
                    dialogCountDownGetValueCountDownPhoneGet = tvVerifyPhoneGet.getResources().getString(R.string.phone_get);
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                // Verify type 0 shows tvFixVerify and 2 shows viewVerify; 1 or any other value
                // hides both.
                BindingAdapterKt.bindIsVisible(this.tvFixVerify, dialogVerifyTypeInt0);
                BindingAdapterKt.bindIsVisible(this.viewVerify, dialogVerifyTypeInt2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                ViewBindingAdapter.setBackground(this.tvVerifyFix, Converters.convertColorToDrawable(fixBackgroundColor));
                ViewBindingAdapter.setBackground(this.tvVerifySecurityCode, Converters.convertColorToDrawable(securityBackgroundColor));
        }
        // A null listener here removes any handler an earlier dialog left on the view.
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvVerifyFix.setOnClickListener(dialogUpdateFixTypeAndroidViewViewOnClickListener);
            this.tvVerifySecurityCode.setOnClickListener(dialogUpdateSecurityTypeAndroidViewViewOnClickListener);
        }
        // Corner radii come from a fixed dimension and no dialog value, so they are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
                BindingAdapterKt.bindRadius(this.tvVerifyFix, this.tvVerifyFix.getResources().getDimension(R.dimen.dp_8), null);
                BindingAdapterKt.bindRadius(this.tvVerifySecurityCode, this.tvVerifySecurityCode.getResources().getDimension(R.dimen.dp_8), null);
                BindingAdapterKt.bindRadius(this.viewVerify, this.viewVerify.getResources().getDimension(R.dimen.dp_8), null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // Both phone views share one visibility value, so the phone text and the countdown
                // text appear and disappear together.
                BindingAdapterKt.bindIsVisible(this.tvVerifyPhone, phoneVisible);
                BindingAdapterKt.bindIsVisible(this.tvVerifyPhoneGet, phoneVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                TextViewBindingAdapter.setText(this.tvVerifyPhone, phoneResourcesGetStringDialogMemberSecurityPhoneDialogMemberCardGetCustomPhone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // Shows either the countdown seconds or the phone_get label, depending on which
                // branch ran above.
                TextViewBindingAdapter.setText(this.tvVerifyPhoneGet, dialogCountDownGetValueCountDownPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltanix.pos.ui.dialog.MemberPayVerifyDialog value;
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the stored dialog; executeBindings attaches this listener only
            // after setValue has stored a non-null dialog.
            this.value.updateSecurityType(view);
        }
        public OnClickListenerImpl setValue(com.weltanix.pos.ui.dialog.MemberPayVerifyDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller pass the result straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.weltanix.pos.ui.dialog.MemberPayVerifyDialog value;
        @Override
        public void onClick(android.view.View view) {
            // Same pattern as the listener above, forwarding clicks on tvVerifyFix to
            // updateFixType.
            this.value.updateFixType(view);
        }
        public OnClickListenerImpl1 setValue(com.weltanix.pos.ui.dialog.MemberPayVerifyDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
