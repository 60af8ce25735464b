/*
 * Binds a member card's details and a show-switch-card flag onto a card layout of ten text views
 * and one image view. Each setter stores its value, sets its own dirty bit (0x1 for
 * showSwitchCard, 0x2 for cardInfo) under the object lock and requests a rebind. executeBindings
 * later takes and clears the bits, derives the display values, and writes only the groups of views
 * whose inputs changed. invalidateAll sets only bit 0x4, which every view-group mask (0x7, 0x6,
 * 0x5) includes, so a full pass rewrites every view. Bits 0x8 and 0x10 exist only in the local
 * copy inside executeBindings, to record which way showSwitchCard went.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogItemMemberCardBindingImpl extends DialogItemMemberCardBinding {

    /**
     * Null: there are no included layouts to resolve while mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no extra views are looked up by id, so all twelve slots come from mapBindings alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 11 of the bindings array; its visibility depends on both the switch-card
     * flag and the card's benefits.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBenefit;

    public DialogItemMemberCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, and the casts in the private
        // constructor rely on that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogItemMemberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // do; each cast index must match the slot mapBindings gave that view, e.g. slot 2 is the
        // RoundTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the views are cleared once each view is captured.
        this.rootLayout.setTag(null);
        this.ivBenefit = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.ivBenefit.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceAmount.setTag(null);
        this.tvCardLevel.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvCardPeople.setTag(null);
        this.tvCardPhone.setTag(null);
        this.tvPoint.setTag(null);
        this.tvPointAmount.setTag(null);
        this.tvSwitchCard.setTag(null);
        // setRootTag links root back to this binding before the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x4 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 routes to setShowSwitchCard and id 4 to setCardInfo, the same ids those setters
        // pass to notifyPropertyChanged; a value of the wrong type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            setShowSwitchCard((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setCardInfo((com.weltanix.lib_data.remote.entity.MemberCardInfo) variable);
        }
        else {
            // Any other id reports false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowSwitchCard(@Nullable java.lang.Boolean ShowSwitchCard) {
        this.mShowSwitchCard = ShowSwitchCard;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to swap the flags, so a
            // concurrent pass either sees it or leaves it for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    @Override
    public void setCardInfo(@Nullable com.weltanix.lib_data.remote.entity.MemberCardInfo CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter called during this pass marks
        // fresh work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so the whole pass works from one snapshot.
        java.lang.Boolean showSwitchCard = mShowSwitchCard;
        com.weltanix.lib_data.remote.entity.MemberCardInfo cardInfo = mCardInfo;
        java.math.BigDecimal cardInfoTotalBalance = null;
        java.lang.String cardInfoCardNo = null;
        boolean cardInfoCardType3 = false;
        java.util.List<com.weltanix.lib_data.remote.entity.MemberBenefit> cardInfoBenefits = null;
        java.lang.String cardInfoPointBalanceTransform = null;
        int cardInfoCardType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSwitchCard = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3 = false;
        boolean benefitsSizeGt0 = false;
        java.lang.String cardInfoCardSchemeName = null;
        java.lang.String cardInfoCustomerName = null;
        boolean showSwitchCardBenefitsSizeGt0 = false;
        java.lang.String cardInfoCustomerPhone = null;
        java.lang.String maskMobileCardInfoCustomerPhone = null;
        java.lang.String cardInfoCardLevelName = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null showSwitchCard leaves the flag false and sets neither 0x8 nor 0x10, so
                // the benefits are not read.
                if (showSwitchCard != null) {
                    // read showSwitchCard
                    androidxDatabindingViewDataBindingSafeUnboxShowSwitchCard = androidx.databinding.ViewDataBinding.safeUnbox(showSwitchCard);

                    if ((dirtyFlags & 0x7L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxShowSwitchCard) {
                                // 0x10 records the true branch and opens the benefits read guarded
                                // below.
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }
        }
        // Runs on a cardInfo change or a full pass; a null cardInfo leaves every read value null
        // and cardType at 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (cardInfo != null) {
                    // read cardInfo.totalBalance
                    cardInfoTotalBalance = cardInfo.getTotalBalance();
                    // read cardInfo.cardNo
                    cardInfoCardNo = cardInfo.getCardNo();
                    // read cardInfo.cardSchemeName
                    cardInfoCardSchemeName = cardInfo.getCardSchemeName();
                    // read cardInfo.cardType
                    cardInfoCardType = cardInfo.getCardType();
                    // read cardInfo.customerPhone
                    cardInfoCustomerPhone = cardInfo.getCustomerPhone();
                    // read cardInfo.cardLevelName
                    cardInfoCardLevelName = cardInfo.getCardLevelName();
                    // read cardInfo.pointBalanceTransform
                    cardInfoPointBalanceTransform = cardInfo.getPointBalanceTransform();
                    // read cardInfo.customerName
                    cardInfoCustomerName = cardInfo.getCustomerName();
                }


                // read cardInfo.cardType == 3
                cardInfoCardType3 = (cardInfoCardType) == (3);


                // read cardInfo.cardType == 3 ? true : false
                androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3 = cardInfoCardType3 ? true : false;
                // read MaskUtil.INSTANCE.maskMobile(cardInfo.customerPhone)
                maskMobileCardInfoCustomerPhone = com.weltanix.lib_base.util.MaskUtil.INSTANCE.maskMobile(cardInfoCustomerPhone);

        }
        // Reached only when showSwitchCard was true in this pass; a cardInfo-only change (bits
        // 0x2) still re-reads the flag above, so benefits are refreshed then too.
        if ((dirtyFlags & 0x10L) != 0) {



                if (cardInfo != null) {
                    // read cardInfo.benefits
                    cardInfoBenefits = cardInfo.getBenefits();
                }


                // read cardInfo.benefits != null
                benefitsSizeGt0 = (cardInfoBenefits) != (null);
                // read cardInfo.benefits != null && cardInfo.benefits.size() > 0
                benefitsSizeGt0 = benefitsSizeGt0 && (cardInfoBenefits.size() > 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read showSwitchCard ? cardInfo.benefits != null && cardInfo.benefits.size() > 0 : false
                showSwitchCardBenefitsSizeGt0 = androidxDatabindingViewDataBindingSafeUnboxShowSwitchCard ? benefitsSizeGt0 : false;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // ivBenefit is refreshed on any change because its value depends on both variables.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.ivBenefit, showSwitchCardBenefitsSizeGt0);
        }
        // 0x6 is the cardInfo bit plus the full-pass bit, so a flag-only change leaves these views
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvBalance, androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvBalanceAmount, androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3);
            // Only the total balance is passed; the other seven arguments are null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvBalanceAmount, cardInfoTotalBalance, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardLevel, cardInfoCardLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, cardInfoCardSchemeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNo, cardInfoCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPeople, cardInfoCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPhone, maskMobileCardInfoCustomerPhone);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvPoint, androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvPointAmount, androidxDatabindingViewDataBindingSafeUnboxShowSwitchCardCardInfoCardType3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointAmount, cardInfoPointBalanceTransform);
        }
        // 0x5 is the showSwitchCard bit plus the full-pass bit, so a cardInfo-only change skips
        // tvSwitchCard.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvSwitchCard, androidxDatabindingViewDataBindingSafeUnboxShowSwitchCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
