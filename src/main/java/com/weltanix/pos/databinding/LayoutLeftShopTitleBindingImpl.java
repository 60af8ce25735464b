/*
 * Binds the left shop title layout to two view models. An order view model supplies member card,
 * table brand, pick code, pick and takeout state; a main view model supplies work date, order
 * upload counts and scale settings. Setters and LiveData callbacks only set bits in the shared
 * mDirtyFlags word and request a rebind. executeBindings later takes and clears that word under
 * the instance lock, reads only the values whose bits are set, re-registers the LiveData observers
 * in slots 0–8, and writes the results to the views. Bits 0x1–0x100 are the nine LiveData slots,
 * 0x200 and 0x400 the two view models, and 0x800 a full rebind that every mask includes.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weltanix.lib_data.remote.entity.MemberCardInfo;
import com.weltanix.lib_scale.scale.ScaleSetting;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

import java.math.BigDecimal;

/**
 * Concrete binding for the layout. Views reached only by position in the bindings array are kept
 * here as mboundView fields; the other views come through the super constructor.
 */
public class LayoutLeftShopTitleBindingImpl extends LayoutLeftShopTitleBinding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 21–38 of the
        // bindings array, after slots 0–20 used by the bound views; mapBindings fills the array
        // using this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_upload_success, 21);
        sViewsWithIds.put(R.id.tv_upload_failure, 22);
        sViewsWithIds.put(R.id.iv_scale_logo, 23);
        sViewsWithIds.put(R.id.tv_scale_weight, 24);
        sViewsWithIds.put(R.id.tv_scale_zero, 25);
        sViewsWithIds.put(R.id.tv_scale_peel, 26);
        sViewsWithIds.put(R.id.rg_takeout_switch, 27);
        sViewsWithIds.put(R.id.rb_dine_in, 28);
        sViewsWithIds.put(R.id.rb_takeout, 29);
        sViewsWithIds.put(R.id.iv_pick_code, 30);
        sViewsWithIds.put(R.id.split, 31);
        sViewsWithIds.put(R.id.iv_benefit, 32);
        sViewsWithIds.put(R.id.flow_content, 33);
        sViewsWithIds.put(R.id.tv_balance_name, 34);
        sViewsWithIds.put(R.id.tv_point_name, 35);
        sViewsWithIds.put(R.id.tv_logout_member, 36);
        sViewsWithIds.put(R.id.tv_member_empty, 37);
        sViewsWithIds.put(R.id.tv_login_member, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Member panel container whose visibility follows orderViewModel.showMemberLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Group shown while a member card value is present; it is paired with mboundView20, which is
     * shown in the opposite case.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView19;
    /**
     * Group shown while no member card value is present, so exactly one of the two member groups
     * is visible after each member rebind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView20;
    /**
     * Work date text; it is hidden together with the order upload panel when the date is an empty
     * string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * mapBindings walks the root view into a 39-slot array, which covers indices 0–38, the highest
     * index used in sViewsWithIds.
     */
    public LayoutLeftShopTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type. The 9 passed to super is the number of LiveData
     * observer slots, 0–8, which are the cases handled in onFieldChange.
     */
    private LayoutLeftShopTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[27]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[38]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Bound views have their tags reset to null once they are mapped; setRootTag below then
        // ties this binding to the root view.
        this.clScale.setTag(null);
        this.clTakeout.setTag(null);
        this.conOrderUpload.setTag(null);
        this.groupPick.setTag(null);
        this.ivLoginMember.setTag(null);
        this.ivMemberLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.Group) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBalance.setTag(null);
        this.tvMember.setTag(null);
        this.tvMemberLogin.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvPickCode.setTag(null);
        this.tvPoint.setTag(null);
        this.tvScaleUnit.setTag(null);
        this.tvUploadFailureCount.setTag(null);
        this.tvUploadOrder.setTag(null);
        this.tvUploadSuccessCount.setTag(null);
        setRootTag(root);
        // Schedules the first full bind from the constructor. Views therefore get values even
        // before a view model is set; with no view models, the flags are false, the counts are 0
        // and most texts are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is used here, because 0x800 alone already
                // matches every group mask in executeBindings, so any bits set earlier add
                // nothing.
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; only executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 21 or 19, so a caller can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: orderViewModel, 19: normalViewModel
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else if (19 == variableId) {
            setNormalViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * After storing the model, this sets 0x200. Every order-side mask (0xa01, 0xa02, 0xa10, 0xa80,
     * 0xa00) contains that bit, so all order-derived views are recomputed and the LiveData slots
     * 0, 1, 4 and 7 are re-registered against the new model's objects.
     */
    @Override
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers of this binding under id 21, the same id that setVariable
        // routes here.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Mirrors setOrderViewModel with bit 0x400. Only the masks 0xc04, 0xc08, 0xc20, 0xc40 and
     * 0xd00 contain that bit, so only the date, upload and scale views are recomputed.
     */
    @Override
    public void setNormalViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel NormalViewModel) {
        this.mNormalViewModel = NormalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateLiveDataRegistration.
     * For example, slot 7 is memberCardInfo, and its handler sets 0x80. The method returns true
     * only when a dirty bit was set; unknown slots fall through and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewModelShowMemberLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrderViewModelTableBrand((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNormalViewModelWorkDateLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNormalViewModelTotalOrderCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeOrderViewModelTableBrandAndDinnerNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNormalViewModelSuccessOrderCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeNormalViewModelScaleSetting((androidx.lifecycle.LiveData<com.weltanix.lib_scale.scale.ScaleSetting>) object, fieldId);
            case 7 :
                return onChangeOrderViewModelMemberCardInfo((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
            case 8 :
                return onChangeNormalViewModelFailureOrderCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole LiveData value; any other id
     * leaves the flags untouched and returns false. Bit 0x1 reaches only the mask 0xa01 group, so
     * a change here refreshes only mboundView13.
     */
    private boolean onChangeOrderViewModelShowMemberLayout(androidx.lifecycle.LiveData<java.lang.Boolean> OrderViewModelShowMemberLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the 0xa02 group, which restyles the pick code text (size and colour) but
     * does not change its content.
     */
    private boolean onChangeOrderViewModelTableBrand(androidx.lifecycle.LiveData<java.lang.String> OrderViewModelTableBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the 0xc04 group, which rebuilds the work date text and the two visibility
     * flags that depend on it.
     */
    private boolean onChangeNormalViewModelWorkDateLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NormalViewModelWorkDateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a new total order count sets 0x8. Then 0xa93 & 0x8 is 0, so the whole order
     * block is skipped; 0xd6c & 0x8 is nonzero, and in the end only tvUploadOrder is written.
     */
    private boolean onChangeNormalViewModelTotalOrderCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> NormalViewModelTotalOrderCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the 0xa10 group, which chooses between the pick code value and the prompt
     * string.
     */
    private boolean onChangeOrderViewModelTableBrandAndDinnerNumber(androidx.lifecycle.LiveData<java.lang.String> OrderViewModelTableBrandAndDinnerNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the 0xc20 group, which updates tvUploadSuccessCount.
     */
    private boolean onChangeNormalViewModelSuccessOrderCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> NormalViewModelSuccessOrderCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches the 0xc40 group, which updates scale panel visibility and the unit text.
     */
    private boolean onChangeNormalViewModelScaleSetting(androidx.lifecycle.LiveData<com.weltanix.lib_scale.scale.ScaleSetting> NormalViewModelScaleSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches the 0xa80 group. That group re-reads the card fields and also re-calls
     * orderViewModel.showPickLayout().
     */
    private boolean onChangeOrderViewModelMemberCardInfo(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> OrderViewModelMemberCardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only the 0xd00 group, which updates tvUploadFailureCount.
     */
    private boolean onChangeNormalViewModelFailureOrderCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> NormalViewModelFailureOrderCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it computes values for each group whose mask matches the flag
     * snapshot, then it writes only to the views of those same groups. Views in unmatched groups
     * keep what they already show.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read into locals once, so a setter called mid-pass cannot mix two
        // models within a single bind.
        com.weltanix.pos.viewmodel.OrderViewModel orderViewModel = mOrderViewModel;
        com.weltanix.pos.viewmodel.NormalMainViewModel normalViewModel = mNormalViewModel;
        // Every local starts as false, 0 or null. These defaults are what the views receive when a
        // view model, a LiveData or its value is null.
        LiveData<Boolean> orderViewModelShowMemberLayout = null;
        boolean showMemberLayout = false;
        MutableLiveData<MemberCardInfo> orderViewModelMemberCardInfo = null;
        MemberCardInfo memberCardInfoValue = null;
        boolean memberCardInfoNull = false;
        boolean memberCardInfoNotNull = false;
        int cardType = 0;
        boolean cardTypeEquals3 = false;
        java.lang.String cardLevelName = null;
        java.lang.String customerName = null;
        BigDecimal totalBalance = null;
        java.lang.String pointBalanceTransform = null;
        boolean showPickLayout = false;
        boolean showMemberLogin = false;
        boolean showTakeoutLayout = false;
        LiveData<java.lang.String> orderViewModelTableBrand = null;
        java.lang.String tableBrandValue = null;
        boolean tableBrandEmpty = false;
        float pickCodeTextSize = 0;
        int pickCodeTextColor = 0;
        LiveData<java.lang.String> orderViewModelTableBrandAndDinnerNumber = null;
        java.lang.String tableBrandAndDinnerNumberValue = null;
        boolean tableBrandAndDinnerNumberEmpty = false;
        java.lang.String pickCodeText = null;
        MutableLiveData<java.lang.String> normalViewModelWorkDateLiveData = null;
        java.lang.String workDateValue = null;
        java.lang.String workDateText = null;
        boolean workDateEmpty = false;
        MutableLiveData<java.lang.Integer> normalViewModelTotalOrderCountData = null;
        java.lang.Integer totalOrderCountValue = null;
        java.lang.String uploadOrderText = null;
        MutableLiveData<java.lang.Integer> normalViewModelSuccessOrderCountData = null;
        int successOrderCount = 0;
        LiveData<ScaleSetting> normalViewModelScaleSetting = null;
        ScaleSetting scaleSettingValue = null;
        boolean scaleEnable = false;
        java.lang.String scaleUnit = null;
        MutableLiveData<java.lang.Integer> normalViewModelFailureOrderCountData = null;
        int failureOrderCount = 0;

        // 0xa93 is 0x800 | 0x200 | 0x80 | 0x10 | 0x2 | 0x1: a full rebind, a new order view model,
        // or a change in one of its four LiveData slots.
        if ((dirtyFlags & 0xa93L) != 0) {

            if ((dirtyFlags & 0xa01L) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.showMemberLayout
                        orderViewModelShowMemberLayout = orderViewModel.getShowMemberLayout();
                    }
                    // The registration is updated even when the LiveData is null, so slot 0 always
                    // tracks the current model's object. safeUnbox then turns a missing value into
                    // false.
                    updateLiveDataRegistration(0, orderViewModelShowMemberLayout);

                    // read orderViewModel.showMemberLayout.getValue()
                    showMemberLayout = ViewDataBinding.safeUnbox(orderViewModelShowMemberLayout != null ? orderViewModelShowMemberLayout.getValue() : null);
            }
            // showPickLayout is read here, yet groupPick uses it under mask 0xa00. Every bit of
            // 0xa00 is also in 0xa80, so whenever the later block runs, this one has run too.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.showPickLayout()
                        showPickLayout = orderViewModel.showPickLayout();
                        // read orderViewModel.memberCardInfo
                        orderViewModelMemberCardInfo = orderViewModel.getMemberCardInfo();
                    }
                    updateLiveDataRegistration(7, orderViewModelMemberCardInfo);

                if((dirtyFlags & 0xa80L) != 0) {
                    if(showPickLayout) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (orderViewModelMemberCardInfo != null) {
                    // read orderViewModel.memberCardInfo.getValue()
                    memberCardInfoValue = orderViewModelMemberCardInfo.getValue();
                }

                // Both forms are kept because the groups mboundView19 and mboundView20 take
                // opposite visibility from them.
                memberCardInfoNull = memberCardInfoValue == null;
                memberCardInfoNotNull = memberCardInfoValue != null;
                // With no card, cardType stays 0, so cardTypeEquals3 is false and ivMemberLogo is
                // hidden; the name, level, balance and point texts stay null.
                if (memberCardInfoValue != null) {
                    // read orderViewModel.memberCardInfo.getValue().getCardLevelName()
                    cardLevelName = memberCardInfoValue.getCardLevelName();
                    // read orderViewModel.memberCardInfo.getValue().getCardType()
                    cardType = memberCardInfoValue.getCardType();
                    // read orderViewModel.memberCardInfo.getValue().getCustomerName()
                    customerName = memberCardInfoValue.getCustomerName();
                    // read orderViewModel.memberCardInfo.getValue().getTotalBalance()
                    totalBalance = memberCardInfoValue.getTotalBalance();
                    // read orderViewModel.memberCardInfo.getValue().getPointBalanceTransform()
                    pointBalanceTransform = memberCardInfoValue.getPointBalanceTransform();
                }

                // read orderViewModel.memberCardInfo.getValue().getCardType() == 3
                cardTypeEquals3 = cardType == 3;
            }
            // Table brand drives only the styling of the pick code view; its text comes from
            // tableBrandAndDinnerNumber.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.tableBrand
                        orderViewModelTableBrand = orderViewModel.getTableBrand();
                    }
                    updateLiveDataRegistration(1, orderViewModelTableBrand);

                    if (orderViewModelTableBrand != null) {
                        // read orderViewModel.tableBrand.getValue()
                        tableBrandValue = orderViewModelTableBrand.getValue();
                    }

                    // A null brand leaves tableBrandEmpty false, so it is styled like a non-empty
                    // one (sp_20, color_333333). Only an empty string gets sp_12 and color_999999.
                    if (tableBrandValue != null) {
                        tableBrandEmpty = tableBrandValue.isEmpty();
                    }

                if((dirtyFlags & 0xa02L) != 0) {
                    if(tableBrandEmpty) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    if(tableBrandEmpty) {
                            pickCodeTextSize = tvPickCode.getResources().getDimension(R.dimen.sp_12);
                    }
                    else {
                            pickCodeTextSize = tvPickCode.getResources().getDimension(R.dimen.sp_20);
                    }
                    pickCodeTextColor = getColorFromResource(tvPickCode, (tableBrandEmpty) ? (R.color.color_999999) : (R.color.color_333333));
            }
            // Table brand with dinner number supplies the text of the pick code view.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.tableBrandAndDinnerNumber
                        orderViewModelTableBrandAndDinnerNumber = orderViewModel.getTableBrandAndDinnerNumber();
                    }
                    updateLiveDataRegistration(4, orderViewModelTableBrandAndDinnerNumber);

                    if (orderViewModelTableBrandAndDinnerNumber != null) {
                        // read orderViewModel.tableBrandAndDinnerNumber.getValue()
                        tableBrandAndDinnerNumberValue = orderViewModelTableBrandAndDinnerNumber.getValue();
                    }

                    // A null value is not treated as empty, so pickCodeText later becomes null
                    // rather than the input prompt.
                    if (tableBrandAndDinnerNumberValue != null) {
                        tableBrandAndDinnerNumberEmpty = tableBrandAndDinnerNumberValue.isEmpty();
                    }

                if((dirtyFlags & 0xa10L) != 0) {
                    if(tableBrandAndDinnerNumberEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // showTakeoutLayout is a plain method call with no LiveData behind it here. It is
            // refreshed only on a full rebind or a new order view model.
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (orderViewModel != null) {
                        // read orderViewModel.showTakeoutLayout()
                        showTakeoutLayout = orderViewModel.showTakeoutLayout();
                    }
            }
        }
        // 0xd6c is 0x800 | 0x400 | 0x100 | 0x40 | 0x20 | 0x8 | 0x4: a full rebind, a new main view
        // model, or one of its five LiveData slots.
        if ((dirtyFlags & 0xd6cL) != 0) {

            if ((dirtyFlags & 0xc04L) != 0) {

                    if (normalViewModel != null) {
                        // read normalViewModel.workDateLiveData
                        normalViewModelWorkDateLiveData = normalViewModel.getWorkDateLiveData();
                    }
                    updateLiveDataRegistration(2, normalViewModelWorkDateLiveData);

                    if (normalViewModelWorkDateLiveData != null) {
                        // read normalViewModel.workDateLiveData.getValue()
                        workDateValue = normalViewModelWorkDateLiveData.getValue();
                    }

                    // read mboundView5.getResources().getString(R.string.work_date, normalViewModel.workDateLiveData.getValue())
                    workDateText = mboundView5.getResources().getString(R.string.work_date, workDateValue);
                    // Only an empty string hides the date and upload panel; a null date leaves
                    // workDateEmpty false, so both stay shown.
                    if (workDateValue != null) {
                        // read normalViewModel.workDateLiveData.getValue().isEmpty()
                        workDateEmpty = workDateValue.isEmpty();
                    }
            }
            // The boxed count goes to the format string as is, so a missing value is passed as
            // null rather than 0.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (normalViewModel != null) {
                        // read normalViewModel.totalOrderCountData
                        normalViewModelTotalOrderCountData = normalViewModel.getTotalOrderCountData();
                    }
                    updateLiveDataRegistration(3, normalViewModelTotalOrderCountData);

                    if (normalViewModelTotalOrderCountData != null) {
                        // read normalViewModel.totalOrderCountData.getValue()
                        totalOrderCountValue = normalViewModelTotalOrderCountData.getValue();
                    }

                    // read tvUploadOrder.getResources().getString(R.string.shop_order_upload_count, normalViewModel.totalOrderCountData.getValue())
                    uploadOrderText = tvUploadOrder.getResources().getString(R.string.shop_order_upload_count, totalOrderCountValue);
            }
            // safeUnbox maps a missing success count to 0 before it reaches bindForCount.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (normalViewModel != null) {
                        // read normalViewModel.successOrderCountData
                        normalViewModelSuccessOrderCountData = normalViewModel.getSuccessOrderCountData();
                    }
                    updateLiveDataRegistration(5, normalViewModelSuccessOrderCountData);

                    // read ViewDataBinding.safeUnbox(normalViewModel.successOrderCountData.getValue())
                    successOrderCount = ViewDataBinding.safeUnbox(normalViewModelSuccessOrderCountData != null ? normalViewModelSuccessOrderCountData.getValue() : null);
            }
            // Scale settings control both whether the scale panel shows and the unit text inside
            // it.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (normalViewModel != null) {
                        // read normalViewModel.scaleSetting
                        normalViewModelScaleSetting = normalViewModel.getScaleSetting();
                    }
                    updateLiveDataRegistration(6, normalViewModelScaleSetting);

                    if (normalViewModelScaleSetting != null) {
                        // read normalViewModel.scaleSetting.getValue()
                        scaleSettingValue = normalViewModelScaleSetting.getValue();
                    }

                    // With no setting, scaleEnable stays false and the unit stays null, so the
                    // scale panel is hidden.
                    if (scaleSettingValue != null) {
                        // read normalViewModel.scaleSetting.getValue().isEnable()
                        scaleEnable = scaleSettingValue.isEnable();
                        // read normalViewModel.scaleSetting.getValue().getUnit()
                        scaleUnit = scaleSettingValue.getUnit();
                    }
            }
            // The failure count is unboxed the same way as the success count, so a missing value
            // becomes 0.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (normalViewModel != null) {
                        // read normalViewModel.failureOrderCountData
                        normalViewModelFailureOrderCountData = normalViewModel.getFailureOrderCountData();
                    }
                    updateLiveDataRegistration(8, normalViewModelFailureOrderCountData);

                    // read ViewDataBinding.safeUnbox(normalViewModel.failureOrderCountData.getValue())
                    failureOrderCount = ViewDataBinding.safeUnbox(normalViewModelFailureOrderCountData != null ? normalViewModelFailureOrderCountData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xa80L) != 0) {
                // login entry shows only when pick layout is on and no member is logged in
                showMemberLogin = showPickLayout ? memberCardInfoNull : false;
        }
        // For example, an empty value "" shows the please_input_pickup_code prompt, while a value
        // such as "A12" is shown as is.
        if ((dirtyFlags & 0xa10L) != 0) {
                if (tableBrandAndDinnerNumberEmpty) {
                    // read tvPickCode.getResources().getString(R.string.please_input_pickup_code)
                    pickCodeText = tvPickCode.getResources().getString(R.string.please_input_pickup_code);
                }
                else {
                    pickCodeText = tableBrandAndDinnerNumberValue;
                }
        }
        // The write phase starts here; each block repeats a mask from the compute phase, so it
        // only writes values that were just computed.
        if ((dirtyFlags & 0xc40L) != 0) {

                BindingAdapterKt.bindIsVisible(this.clScale, scaleEnable);
                TextViewBindingAdapter.setText(this.tvScaleUnit, scaleUnit);
        }
        // Both visibilities come from plain method calls rather than LiveData, so they are
        // rewritten only on a full rebind or a new order view model.
        if ((dirtyFlags & 0xa00L) != 0) {

                BindingAdapterKt.bindIsVisible(this.clTakeout, showTakeoutLayout);
                BindingAdapterKt.bindIsVisible(this.groupPick, showPickLayout);
        }
        // The upload panel and the date text are hidden together, both keyed on the work date
        // being an empty string.
        if ((dirtyFlags & 0xc04L) != 0) {

                BindingAdapterKt.bindIsGone(this.conOrderUpload, workDateEmpty);
                BindingAdapterKt.bindIsGone(this.mboundView5, workDateEmpty);
                TextViewBindingAdapter.setText(this.mboundView5, workDateText);
        }
        // All member views are written together from one memberCardInfo snapshot, so the name,
        // level, balance and points never come from different card values.
        if ((dirtyFlags & 0xa80L) != 0) {
                BindingAdapterKt.bindIsVisible(this.ivLoginMember, showMemberLogin);
                BindingAdapterKt.bindIsVisible(this.ivMemberLogo, cardTypeEquals3);
                BindingAdapterKt.bindIsVisible(this.mboundView19, memberCardInfoNotNull);
                BindingAdapterKt.bindIsVisible(this.mboundView20, memberCardInfoNull);
                // The balance may be null when no card is present; it goes to bindForMoney along
                // with the fixed arguments shown.
                BindingAdapterKt.bindForMoney(this.tvBalance, totalBalance, 0.6666667F, null, null, null, null, null, null);
                this.tvMember.setText(customerName);
                BindingAdapterKt.bindIsVisible(this.tvMemberLogin, showMemberLogin);
                TextViewBindingAdapter.setText(this.tvMemberName, cardLevelName);
                this.tvPoint.setText(pointBalanceTransform);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
                // The member panel follows only showMemberLayout, separately from the member
                // groups written above.
                BindingAdapterKt.bindIsVisible(this.mboundView13, showMemberLayout);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // The bold style is a constant, so it is applied only on full invalidation (bit
                // 0x800), not on ordinary updates.
                BindingAdapterKt.bindIsBold(this.mboundView5, true);
        }
        // The pick code text and its styling come from two different LiveData, so they are written
        // in separate blocks; a change to one does not rewrite the other.
        if ((dirtyFlags & 0xa10L) != 0) {
                TextViewBindingAdapter.setText(this.tvPickCode, pickCodeText);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
                this.tvPickCode.setTextColor(pickCodeTextColor);
                TextViewBindingAdapter.setTextSize(this.tvPickCode, pickCodeTextSize);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                // The count is already unboxed, so bindForCount always receives an int, 0 when no
                // value is present.
                BindingAdapterKt.bindForCount(this.tvUploadFailureCount, failureOrderCount);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                // Writes the upload summary string formatted in the 0xc08 group.
                TextViewBindingAdapter.setText(this.tvUploadOrder, uploadOrderText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                BindingAdapterKt.bindForCount(this.tvUploadSuccessCount, successOrderCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
