/*
 * Shows either a member card or a benefit card in one dialog row, choosing between them with a
 * showBenefit flag. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads the getters of only the chosen card,
 * masks the phone number and writes six text views. mDirtyFlags is the shared state, and it is
 * read and written only inside synchronized(this). The constructor maps the views before calling
 * invalidateAll, so the first pass has views to write to.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogItemBenefitCardBindingImpl extends DialogItemBenefitCardBinding {

    /**
     * No layouts are included in this one, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no bound value; the numbers are their slots in the bindings
        // array, matching bindings[7] and bindings[8] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.iv_member_benefit_logo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogItemBenefitCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root, 1 to 6 are the bound text views, and 7 and 8 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogItemBenefitCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardBenefitName.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvCardPeople.setTag(null);
        this.tvCardPhone.setTag(null);
        this.tvCardTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all six text views even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone is enough: it falls inside the 0xf test in executeBindings, which
                // then picks a card side and rebinds every view. Any bits already set are simply
                // replaced.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Numeric ids map to the bindable variables: 4 is cardInfo, 3 is cardBenefitInfo and 28 is
        // showBenefit. Any other id returns false and leaves the binding unchanged, and a value of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        // cardInfo
        if (4 == variableId) {
            setCardInfo((com.weltanix.lib_data.remote.entity.MemberCardInfo) variable);
        }
        // cardBenefitInfo
        else if (3 == variableId) {
            setCardBenefitInfo((com.weltanix.lib_data.remote.entity.MemberBenefit) variable);
        }
        // showBenefit
        else if (28 == variableId) {
            setShowBenefit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardInfo(@Nullable com.weltanix.lib_data.remote.entity.MemberCardInfo CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            // Bit 0x1 lies inside the 0xf mask, so a new cardInfo rebinds the whole row, not only
            // the member-card views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCardBenefitInfo(@Nullable com.weltanix.lib_data.remote.entity.MemberBenefit CardBenefitInfo) {
        this.mCardBenefitInfo = CardBenefitInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setShowBenefit(@Nullable java.lang.Boolean ShowBenefit) {
        this.mShowBenefit = ShowBenefit;
        synchronized(this) {
            // Changing showBenefit swaps every view to the other card on the next pass, since all
            // six texts depend on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs after this sets its
        // bit again and causes a further pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardInfoCardNo = null;
        com.weltanix.lib_data.remote.entity.MemberCardInfo cardInfo = mCardInfo;
        com.weltanix.lib_data.remote.entity.MemberBenefit cardBenefitInfo = mCardBenefitInfo;
        java.lang.String cardInfoCustomerName = null;
        java.lang.String cardInfoCustomerPhone = null;
        java.lang.String cardInfoVailTime = null;
        java.lang.String cardBenefitInfoVailTime = null;
        java.lang.Boolean showBenefit = mShowBenefit;
        java.lang.String cardBenefitInfoCardScheme = null;
        java.lang.String cardInfoBenefitTypeDescList = null;
        java.lang.String cardBenefitInfoCustomerPhone = null;
        java.lang.String cardBenefitInfoBenefitStr = null;
        java.lang.String cardInfoCardSchemeName = null;
        java.lang.String cardBenefitInfoCardNo = null;
        boolean showBenefitUnboxed = false;
        java.lang.String cardBenefitInfoCustomerName = null;
        java.lang.String shownCustomerPhoneMasked = null;

        // Any of the four low bits means a variable changed or everything was invalidated; either
        // way all six views are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {



                // read safeUnbox(showBenefit)
                showBenefitUnboxed = ViewDataBinding.safeUnbox(showBenefit);
            if((dirtyFlags & 0xfL) != 0) {
                // A null showBenefit unboxes to false, so the member card is shown. True adds bits
                // 0x20, 0x80, 0x200, 0x800, 0x2000 and 0x8000 (the benefit-card reads); false adds
                // 0x10, 0x40, 0x100, 0x400, 0x1000 and 0x4000 (the member-card reads). Only one
                // group is added in a pass, so the hidden card's getters are not called and its
                // locals stay null.
                if(showBenefitUnboxed) {
                        dirtyFlags |= 0xaaa0L;
                }
                else {
                        dirtyFlags |= 0x5550L;
                }
            }
        }
        // values of the benefit card, read only when it is shown
        if ((dirtyFlags & 0xaaa0L) != 0) {


                // Each inner bit belongs to the group set above, and that group is always set as a
                // whole, so every getter here runs once the benefit card is chosen. A null
                // cardBenefitInfo leaves all six strings null.
                if ((dirtyFlags & 0x200L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.cardNo
                            cardBenefitInfoCardNo = cardBenefitInfo.getCardNo();
                        }
                }
                if ((dirtyFlags & 0x8000L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.vailTime
                            cardBenefitInfoVailTime = cardBenefitInfo.getVailTime();
                        }
                }
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.customerName
                            cardBenefitInfoCustomerName = cardBenefitInfo.getCustomerName();
                        }
                }
                if ((dirtyFlags & 0x20L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.cardSchemeName
                            cardBenefitInfoCardScheme = cardBenefitInfo.getCardSchemeName();
                        }
                }
                if ((dirtyFlags & 0x80L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.customerPhone
                            cardBenefitInfoCustomerPhone = cardBenefitInfo.getCustomerPhone();
                        }
                }
                if ((dirtyFlags & 0x800L) != 0) {

                        if (cardBenefitInfo != null) {
                            // read cardBenefitInfo.benefitStr
                            cardBenefitInfoBenefitStr = cardBenefitInfo.getBenefitStr();
                        }
                }
        }
        // values of the member card, read only when the benefit card is not shown
        if ((dirtyFlags & 0x5550L) != 0) {


                // The member card follows the same pattern: once 0x5550 is set, all six getters
                // run, and a null cardInfo leaves their strings null, so the text views are given
                // null.
                if ((dirtyFlags & 0x100L) != 0) {

                        if (cardInfo != null) {
                            // read cardInfo.cardNo
                            cardInfoCardNo = cardInfo.getCardNo();
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (cardInfo != null) {
                            // read cardInfo.vailTime
                            cardInfoVailTime = cardInfo.getVailTime();
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (cardInfo != null) {
                            // read cardInfo.customerName
                            cardInfoCustomerName = cardInfo.getCustomerName();
                        }
                }
                if ((dirtyFlags & 0x40L) != 0) {

                        if (cardInfo != null) {
                            // read cardInfo.customerPhone
                            cardInfoCustomerPhone = cardInfo.getCustomerPhone();
                        }
                }
                if ((dirtyFlags & 0x400L) != 0) {

                        // benefitTypeDescList fills the same text view that benefitStr fills for
                        // the benefit card.
                        if (cardInfo != null) {
                            // read cardInfo.benefitTypeDescList
                            cardInfoBenefitTypeDescList = cardInfo.getBenefitTypeDescList();
                        }
                }
                if ((dirtyFlags & 0x10L) != 0) {

                        if (cardInfo != null) {
                            // read cardInfo.cardSchemeName
                            cardInfoCardSchemeName = cardInfo.getCardSchemeName();
                        }
                }
        }
        // Worked case: with showBenefit true, tvCardNo gets cardBenefitInfo.getCardNo(); with
        // false or null it gets cardInfo.getCardNo(). Each ternary below picks its side by the
        // same flag that chose which getters ran, so it never takes a value whose read was
        // skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // mask the phone number of the card being shown
            shownCustomerPhoneMasked = com.weltanix.lib_base.util.MaskUtil.INSTANCE.maskMobile(showBenefitUnboxed ? cardBenefitInfoCustomerPhone : cardInfoCustomerPhone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardBenefitName, showBenefitUnboxed ? cardBenefitInfoBenefitStr : cardInfoBenefitTypeDescList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, showBenefitUnboxed ? cardBenefitInfoCardScheme : cardInfoCardSchemeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNo, showBenefitUnboxed ? cardBenefitInfoCardNo : cardInfoCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPeople, showBenefitUnboxed ? cardBenefitInfoCustomerName : cardInfoCustomerName);
            // The phone text is the masked value computed above, not the raw number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPhone, shownCustomerPhoneMasked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardTime, showBenefitUnboxed ? cardBenefitInfoVailTime : cardInfoVailTime);
        }
    }

    /**
     * With no observable fields tracked, no field change can mark the binding dirty; only the
     * setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInfo
        flag 1 (0x2L): cardBenefitInfo
        flag 2 (0x4L): showBenefit
        flag 3 (0x8L): null
    flag mapping end*/
}
