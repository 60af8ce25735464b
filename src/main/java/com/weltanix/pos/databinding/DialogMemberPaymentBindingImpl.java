/*
 * Binds the member-payment dialog layout to a MemberPaymentDialog variable, pushing the dialog's
 * LiveData values into edit texts, visibility toggles, money text and the included member-card
 * binding. Setting the dialog, or a change in any watched LiveData, sets a bit in one shared long
 * of dirty flags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock, re-reads only the affected LiveData, re-registers observers on them and writes
 * only the matching views. The included card binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The view fields come from DialogMemberPaymentBinding through the super constructor; this class
 * adds the three views that take expressions but have no id, plus the dirty-flag state and the
 * rebind logic.
 */
public class DialogMemberPaymentBindingImpl extends DialogMemberPaymentBinding  {

    /**
     * Describes the single include: the view at bindings index 1, the container passed as conLeft,
     * holds dialog_item_member_card, whose binding is stored at index 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings locates by resource id rather than by binding tag, each mapped to its
     * index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the length of the bindings array that mapBindings fills, indices 0 to 39, and must
        // match the count passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_item_member_card"},
            new int[] {14},
            new int[] {R.layout.dialog_item_member_card});
        // Ids here map to indices 15 to 39; indices 0 to 13 are found through binding tags and 14
        // is the included binding, so no index is used twice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
        sViewsWithIds.put(R.id.recycler_member, 17);
        sViewsWithIds.put(R.id.iv_member_empty, 18);
        sViewsWithIds.put(R.id.tv_member_empty, 19);
        sViewsWithIds.put(R.id.group_member_empty, 20);
        sViewsWithIds.put(R.id.line_coupon, 21);
        sViewsWithIds.put(R.id.tv_coupon_title, 22);
        sViewsWithIds.put(R.id.tv_benefit_title, 23);
        sViewsWithIds.put(R.id.recycler_coupon, 24);
        sViewsWithIds.put(R.id.iv_coupon_empty, 25);
        sViewsWithIds.put(R.id.tv_coupon_empty, 26);
        sViewsWithIds.put(R.id.group_member_query, 27);
        sViewsWithIds.put(R.id.cl_member_input, 28);
        sViewsWithIds.put(R.id.npv_member, 29);
        sViewsWithIds.put(R.id.con_right, 30);
        sViewsWithIds.put(R.id.iv_close, 31);
        sViewsWithIds.put(R.id.tv_unpaid_amount, 32);
        sViewsWithIds.put(R.id.tv_discount_point, 33);
        sViewsWithIds.put(R.id.recycler_select_coupon, 34);
        sViewsWithIds.put(R.id.tv_finish, 35);
        sViewsWithIds.put(R.id.npv_right, 36);
        sViewsWithIds.put(R.id.cl_loading, 37);
        sViewsWithIds.put(R.id.pb_loading, 38);
        sViewsWithIds.put(R.id.tv_loading, 39);
    }
    /**
     * Root FrameLayout at index 0; it has no id, so the base binding exposes no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Text view at index 12 that shows the coupon total as money and is passed to bindIsGone with
     * the zero check.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    /**
     * Text view at index 8 that shows the unpaid amount as money.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated view tree under root and returns the 40-entry array of views
     * and the included binding, which the private constructor then casts into fields.
     */
    public DialogMemberPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to the super constructor is the count of observable local field ids, 0 to 11,
     * matching the cases in onFieldChange. Each cast index must match where mapBindings placed
     * that view; a mismatch gives a ClassCastException or binds the wrong view.
     */
    private DialogMemberPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.weltanix.pos.databinding.DialogItemMemberCardBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.weltanix.pos.view.NumberPadView) bindings[29]
            , (com.weltanix.pos.view.NumberPadView) bindings[36]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the binding tags that mapBindings used to find views 0 to 13; views found by id,
        // indices 15 and up, carry no such tag and are not touched.
        this.clBalanceInput.setTag(null);
        this.conLeft.setTag(null);
        this.etBalance.setTag(null);
        this.etMember.setTag(null);
        this.etPoint.setTag(null);
        this.groupCouponEmpty.setTag(null);
        this.ivClear.setTag(null);
        this.ivScanLogo.setTag(null);
        // Marks the card binding as contained in this one, so a rebind it requests goes through
        // this binding and it is run from executeBindings via executeBindingsOn.
        setContainedBinding(this.layoutSelectCard);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBenefitLine.setTag(null);
        this.tvCouponLine.setTag(null);
        this.tvDiscountCoupon.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings writes every view, including the
        // fixed corner radii.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 (flag 13) instead of OR-ing; every per-field mask in
     * executeBindings contains this bit, so the next pass re-reads all eleven LiveData fields and
     * also applies the radii that are set only under it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The card binding keeps its own dirty flags, so it is invalidated separately.
        layoutSelectCard.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flags are non-zero or the included card binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the child guards its own flags.
        if (layoutSelectCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted; any other id changes nothing and returns false so the caller
     * knows this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: the "dialog" variable id
        if (8 == variableId) {
            // A value of any other type than MemberPaymentDialog makes this cast throw
            // ClassCastException.
            setDialog((com.weltanix.pos.ui.dialog.MemberPaymentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog without locking, then marks flag 12 (0x1000) under the lock; a null dialog
     * is allowed and makes the next pass read nulls and defaults everywhere.
     */
    @Override
    public void setDialog(@Nullable com.weltanix.pos.ui.dialog.MemberPaymentDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Every per-field mask includes 0x1000, so swapping the dialog re-reads and
            // re-registers all eleven LiveData fields from the new object.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included card binding so both bindings observe LiveData under
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSelectCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id a source was registered under: 0 to 10 for the dialog's LiveData via
     * updateLiveDataRegistration, 11 for the included card binding. Each handler sets one dirty
     * bit and returns true so a rebind follows; an unknown id returns false and nothing is
     * rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogInputPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogInputBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogCouponTotalAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 3 :
                return onChangeDialogSelectMemberCouponAndBenefit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDialogOpenCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDialogCouponList((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>>) object, fieldId);
            case 6 :
                return onChangeDialogVisibleInputBalanceKord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeDialogSelectCard((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
            case 8 :
                return onChangeDialogUnPaidAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 9 :
                return onChangeDialogMemberCardList((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>>) object, fieldId);
            case 10 :
                return onChangeDialogSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeLayoutSelectCard((com.weltanix.pos.databinding.DialogItemMemberCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, meaning the whole value, so only that id sets the
     * bit; any other id is ignored and returns false.
     */
    private boolean onChangeDialogInputPoint(androidx.lifecycle.MutableLiveData<java.lang.String> DialogInputPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above; the handlers below set bits 0x4 through 0x800 in the
     * order listed in the flag mapping.
     */
    private boolean onChangeDialogInputBalance(androidx.lifecycle.MutableLiveData<java.lang.String> DialogInputBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCouponTotalAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> DialogCouponTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectMemberCouponAndBenefit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogSelectMemberCouponAndBenefit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogOpenCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogOpenCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCouponList(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>> DialogCouponList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogVisibleInputBalanceKord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogVisibleInputBalanceKord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectCard(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> DialogSelectCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUnPaidAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> DialogUnPaidAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMemberCardList(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> DialogMemberCardList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> DialogSearchKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets 0x800, but no block in executeBindings tests that bit; the included
     * binding's own views are refreshed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeLayoutSelectCard(com.weltanix.pos.databinding.DialogItemMemberCardBinding LayoutSelectCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: for each field whose bits are set it fetches the LiveData from the
     * dialog, re-registers the observer, reads the value and derives a boolean; afterwards it
     * writes only the views whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one synchronized step, so a change that arrives while
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one dialog reference even if setDialog
        // runs meanwhile.
        com.weltanix.pos.ui.dialog.MemberPaymentDialog dialog = mDialog;
        // These defaults are what the views receive when the dialog or its LiveData is null: null
        // text, false flags and zero padding.
        java.lang.String dialogInputPointValue = null;
        java.lang.String dialogInputBalanceValue = null;
        java.math.BigDecimal dialogCouponTotalAmountValue = null;
        boolean dialogCouponTotalAmountIsZero = false;
        boolean dialogSelectMemberCouponAndBenefitBooleanTrue = false;
        boolean dialogOpenCameraBooleanTrue = false;
        float etMemberPaddingStart = 0;
        boolean dialogCouponListIsEmpty = false;
        boolean dialogVisibleInputBalanceKordBooleanTrue = false;
        com.weltanix.lib_data.remote.entity.MemberCardInfo dialogSelectCardValue = null;
        java.math.BigDecimal dialogUnPaidAmountValue = null;
        java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogMemberCardListValue = null;
        boolean dialogMemberCardListNotEmpty = false;
        java.lang.String dialogSearchKeyValue = null;
        boolean dialogSearchKeyIsEmpty = false;

        // 0x37ff covers flags 0 to 10 plus 12 and 13; when only 0x800 from the card binding is
        // set, no LiveData is read here.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each mask is one field bit plus 0x3000; for example 0x3001 is inputPoint, dialog
            // replaced, or full refresh, so any of the three makes this block run.
            if ((dirtyFlags & 0x3001L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> dialogInputPoint = null;

                    if (dialog != null) {
                        // read dialog.inputPoint
                        dialogInputPoint = dialog.getInputPoint();
                    }
                    // Registers under local id 0, replacing whatever LiveData was held there;
                    // passing null when the dialog is null drops the old registration, so the
                    // previous LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, dialogInputPoint);


                    if (dialogInputPoint != null) {
                        // read dialog.inputPoint.getValue()
                        dialogInputPointValue = dialogInputPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> dialogInputBalance = null;

                    if (dialog != null) {
                        // read dialog.inputBalance
                        dialogInputBalance = dialog.getInputBalance();
                    }
                    updateLiveDataRegistration(1, dialogInputBalance);


                    if (dialogInputBalance != null) {
                        // read dialog.inputBalance.getValue()
                        dialogInputBalanceValue = dialogInputBalance.getValue();
                    }
            }
            // compareTo ignores scale, so 0.00 counts as zero where equals would give false; a
            // null amount yields false, so bindIsGone receives false for the coupon amount views.
            if ((dirtyFlags & 0x3004L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.math.BigDecimal> dialogCouponTotalAmount = null;

                    if (dialog != null) {
                        // read dialog.couponTotalAmount
                        dialogCouponTotalAmount = dialog.getCouponTotalAmount();
                    }
                    updateLiveDataRegistration(2, dialogCouponTotalAmount);


                    if (dialogCouponTotalAmount != null) {
                        // read dialog.couponTotalAmount.getValue()
                        dialogCouponTotalAmountValue = dialogCouponTotalAmount.getValue();
                    }


                    // read dialog.couponTotalAmount.getValue() compareTo java.math.BigDecimal.ZERO == 0
                    dialogCouponTotalAmountIsZero = (dialogCouponTotalAmountValue) != null && (dialogCouponTotalAmountValue).compareTo(java.math.BigDecimal.ZERO) == 0;
            }
            // safeUnbox turns a null Boolean, whether the dialog, the LiveData or its value is
            // missing, into false.
            if ((dirtyFlags & 0x3008L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogSelectMemberCouponAndBenefit = null;

                    if (dialog != null) {
                        // read dialog.selectMemberCouponAndBenefit
                        dialogSelectMemberCouponAndBenefit = dialog.getSelectMemberCouponAndBenefit();
                    }
                    updateLiveDataRegistration(3, dialogSelectMemberCouponAndBenefit);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.selectMemberCouponAndBenefit.getValue())
                    dialogSelectMemberCouponAndBenefitBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(dialogSelectMemberCouponAndBenefit != null ? dialogSelectMemberCouponAndBenefit.getValue() : null);
            }
            // openCamera feeds two outputs: the scan logo's visibility and the member field's
            // start padding, R.dimen.dp_45 when true and R.dimen.dp_10 when false or null.
            if ((dirtyFlags & 0x3010L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogOpenCamera = null;

                    if (dialog != null) {
                        // read dialog.openCamera
                        dialogOpenCamera = dialog.getOpenCamera();
                    }
                    updateLiveDataRegistration(4, dialogOpenCamera);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.openCamera.getValue())
                    dialogOpenCameraBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(dialogOpenCamera != null ? dialogOpenCamera.getValue() : null);

                    if((dirtyFlags & 0x3010L) != 0) {
                        if(dialogOpenCameraBooleanTrue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.openCamera.getValue()) ? @dimen/dp_45 : @dimen/dp_10
                        etMemberPaddingStart = etMember.getResources().getDimension((dialogOpenCameraBooleanTrue) ? (R.dimen.dp_45) : (R.dimen.dp_10));
            }
            // The empty-coupon group is driven true when the list value is null or has zero items.
            if ((dirtyFlags & 0x3020L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>> dialogCouponList = null;
                    java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion> dialogCouponListValue = null;

                    if (dialog != null) {
                        // read dialog.couponList
                        dialogCouponList = dialog.getCouponList();
                    }
                    updateLiveDataRegistration(5, dialogCouponList);


                    if (dialogCouponList != null) {
                        // read dialog.couponList.getValue()
                        dialogCouponListValue = dialogCouponList.getValue();
                    }


                    // read dialog.couponList.getValue() == null || dialog.couponList.getValue().size() == 0
                    dialogCouponListIsEmpty = dialogCouponListValue == null || dialogCouponListValue.size() == 0;
            }
            // A null or false value gives false, which goes to bindIsVisible for the balance input
            // container.
            if ((dirtyFlags & 0x3040L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogVisibleInputBalanceKord = null;

                    if (dialog != null) {
                        // read dialog.visibleInputBalanceKord
                        dialogVisibleInputBalanceKord = dialog.getVisibleInputBalanceKord();
                    }
                    updateLiveDataRegistration(6, dialogVisibleInputBalanceKord);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.visibleInputBalanceKord.getValue())
                    dialogVisibleInputBalanceKordBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(dialogVisibleInputBalanceKord != null ? dialogVisibleInputBalanceKord.getValue() : null);
            }
            // The selected card value, possibly null, is handed unchanged to the included card
            // binding.
            if ((dirtyFlags & 0x3080L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogSelectCard = null;

                    if (dialog != null) {
                        // read dialog.selectCard
                        dialogSelectCard = dialog.getSelectCard();
                    }
                    updateLiveDataRegistration(7, dialogSelectCard);


                    if (dialogSelectCard != null) {
                        // read dialog.selectCard.getValue()
                        dialogSelectCardValue = dialogSelectCard.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.math.BigDecimal> dialogUnPaidAmount = null;

                    if (dialog != null) {
                        // read dialog.unPaidAmount
                        dialogUnPaidAmount = dialog.getUnPaidAmount();
                    }
                    updateLiveDataRegistration(8, dialogUnPaidAmount);


                    if (dialogUnPaidAmount != null) {
                        // read dialog.unPaidAmount.getValue()
                        dialogUnPaidAmountValue = dialogUnPaidAmount.getValue();
                    }
            }
            // A null list counts as not empty, because the ternary gives false before the
            // negation; only an actual empty list makes the result false.
            if ((dirtyFlags & 0x3200L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> dialogMemberCardList = null;

                    if (dialog != null) {
                        // read dialog.memberCardList
                        dialogMemberCardList = dialog.getMemberCardList();
                    }
                    updateLiveDataRegistration(9, dialogMemberCardList);


                    // Reading the value is what the switch-card size check below depends on, so
                    // that check only sees a list fetched in this pass.
                    if (dialogMemberCardList != null) {
                        // read dialog.memberCardList.getValue()
                        dialogMemberCardListValue = dialogMemberCardList.getValue();
                    }


                    // read !(dialog.memberCardList.getValue() != null ? dialog.memberCardList.getValue().isEmpty() : false)
                    dialogMemberCardListNotEmpty = !(dialogMemberCardListValue != null ? dialogMemberCardListValue.isEmpty() : false);

                    if((dirtyFlags & 0x3200L) != 0) {
                        if(dialogMemberCardListNotEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
            }
            // The search key drives both the member field's text and the clear icon.
            if ((dirtyFlags & 0x3400L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> dialogSearchKey = null;

                    if (dialog != null) {
                        // read dialog.searchKey
                        dialogSearchKey = dialog.getSearchKey();
                    }
                    updateLiveDataRegistration(10, dialogSearchKey);


                    if (dialogSearchKey != null) {
                        // read dialog.searchKey.getValue()
                        dialogSearchKeyValue = dialogSearchKey.getValue();
                    }


                    // A null key leaves isEmpty false, so bindIsGone receives false for the clear
                    // icon; only an empty string passes true.
                    if (dialogSearchKeyValue != null) {
                        // read dialog.searchKey.getValue().isEmpty()
                        dialogSearchKeyIsEmpty = dialogSearchKeyValue.isEmpty();
                    }
            }
        }

        // the switch-card entry is only shown when more than one member card is available
        boolean dialogMemberCardListSizeAboveOne = false;
        // The size check runs only when the not-empty bit 0x8000 was added in this pass and the
        // list itself is non-null.
        if ((dirtyFlags & 0x8000L) != 0 && dialogMemberCardListValue != null) {
            dialogMemberCardListSizeAboveOne = dialogMemberCardListValue.size() > 1;
        }
        // Traced cases: a null list gives notEmpty true but skips the size check, so false; an
        // empty list gives false; one card gives false; three cards give true.
        boolean showSwitchCard = false;
        // Recomputed only when memberCardList, the dialog or a full refresh is flagged, the same
        // condition under which it is written to the card binding.
        if ((dirtyFlags & 0x3200L) != 0) {
            showSwitchCard = dialogMemberCardListNotEmpty ? dialogMemberCardListSizeAboveOne : false;
        }

        // From here each view is written only when its source bits are set, using the values
        // computed above.
        if ((dirtyFlags & 0x3040L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clBalanceInput, dialogVisibleInputBalanceKordBooleanTrue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBalance, dialogInputBalanceValue);
        }
        // etMember takes its padding from openCamera here and its text from searchKey in the next
        // block, so each updates independently.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.etMember, etMemberPaddingStart);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.ivScanLogo, dialogOpenCameraBooleanTrue);
        }
        // Text and clear-icon state change together, both from the same search-key read.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMember, dialogSearchKeyValue);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.ivClear, dialogSearchKeyIsEmpty);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPoint, dialogInputPointValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.groupCouponEmpty, dialogCouponListIsEmpty);
        }
        // Values pushed to the included binding here are applied to its views by executeBindingsOn
        // at the end of this method.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.layoutSelectCard.setCardInfo(dialogSelectCardValue);
        }
        // Uses the derived showSwitchCard, which is false whenever the card list is null, empty or
        // holds one card.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.layoutSelectCard.setShowSwitchCard(showSwitchCard);
        }
        // The same zero check goes to bindIsGone for the amount text and for tvDiscountCoupon; the
        // amount is formatted into the view either way.
        if ((dirtyFlags & 0x3004L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView12, dialogCouponTotalAmountIsZero);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView12, dialogCouponTotalAmountValue, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvDiscountCoupon, dialogCouponTotalAmountIsZero);
        }
        // The unpaid amount, possibly null, is formatted into the index-8 text view.
        if ((dirtyFlags & 0x3100L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView8, dialogUnPaidAmountValue, 0.6666667f, null, null, null, null, null, null);
        }
        // The same boolean goes to bindIsGone for tvBenefitLine and to bindIsVisible for
        // tvCouponLine, so the two lines are driven in opposite directions.
        if((dirtyFlags & 0x3008L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvBenefitLine, dialogSelectMemberCouponAndBenefitBooleanTrue);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvCouponLine, dialogSelectMemberCouponAndBenefitBooleanTrue);
        }
        // The radius from R.dimen.dp_5 does not depend on the dialog, so it is applied only on a
        // full refresh under 0x2000, not on ordinary field changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.tvBenefitLine, tvBenefitLine.getResources().getDimension(R.dimen.dp_5), null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.tvCouponLine, tvCouponLine.getResources().getDimension(R.dimen.dp_5), null);
        }
        // Runs the included card binding's pending work last, after this pass has pushed cardInfo
        // and showSwitchCard to it.
        executeBindingsOn(layoutSelectCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.inputPoint
        flag 1 (0x2L): dialog.inputBalance
        flag 2 (0x4L): dialog.couponTotalAmount
        flag 3 (0x8L): dialog.selectMemberCouponAndBenefit
        flag 4 (0x10L): dialog.openCamera
        flag 5 (0x20L): dialog.couponList
        flag 6 (0x40L): dialog.visibleInputBalanceKord
        flag 7 (0x80L): dialog.selectCard
        flag 8 (0x100L): dialog.unPaidAmount
        flag 9 (0x200L): dialog.memberCardList
        flag 10 (0x400L): dialog.searchKey
        flag 11 (0x800L): layoutSelectCard
        flag 12 (0x1000L): dialog
        flag 13 (0x2000L): null
        flag 14 (0x4000L): dialog.memberCardList is empty
        flag 15 (0x8000L): dialog.memberCardList is not empty
        flag 16 (0x10000L): dialog.openCamera is false
        flag 17 (0x20000L): dialog.openCamera is true
    flag mapping end*/
}
