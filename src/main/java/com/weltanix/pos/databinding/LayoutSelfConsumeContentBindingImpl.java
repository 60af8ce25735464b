/*
 * Pushes values from QuickPayViewModel into the self-consume content views and tracks stale parts
 * of the UI in a bit mask. Bit 0x1 marks a change to fixWeightGoodModel, 0x2 a change to
 * orderShouldPayAmount, 0x4 a replaced view model, and 0x8 a full invalidation. setViewModel, the
 * LiveData callbacks routed through onFieldChange, and invalidateAll each set bits and request a
 * rebind. executeBindings takes the mask and clears it under the lock, then recomputes only the
 * view groups whose mask test hits. Each recomputed group re-registers its LiveData, so swapping
 * the view model moves observation to the new view model's LiveData.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class LayoutSelfConsumeContentBindingImpl extends LayoutSelfConsumeContentBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12–25 of the bindings array for views that have an id but no binding
     * expression. Slots 0–11 are filled by mapBindings from tags on the bound views, which is why
     * the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consume_left, 12);
        sViewsWithIds.put(R.id.recyclerGood, 13);
        sViewsWithIds.put(R.id.tv_self_consume_wight_title, 14);
        sViewsWithIds.put(R.id.tv_self_consume_wight_tip, 15);
        sViewsWithIds.put(R.id.tv_wight_amount, 16);
        sViewsWithIds.put(R.id.tv_wight_price_tip, 17);
        sViewsWithIds.put(R.id.tv_good_list_name, 18);
        sViewsWithIds.put(R.id.tv_good_list_qty, 19);
        sViewsWithIds.put(R.id.tv_good_list_sale_amount, 20);
        sViewsWithIds.put(R.id.recycler_shop, 21);
        sViewsWithIds.put(R.id.tv_order_title, 22);
        sViewsWithIds.put(R.id.con_select_subject, 23);
        sViewsWithIds.put(R.id.tv_select_subject, 24);
        sViewsWithIds.put(R.id.recycler_subject, 25);
    }
    /**
     * The layout's root ConstraintLayout at slot 0; it is kept privately rather than exposed as a
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutSelfConsumeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of binding slots, indices 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutSelfConsumeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of LiveData fields watched, numbered 0 and 1 in onFieldChange. Each
        // cast picks a slot; for example, conGoodListTitle comes from slot 9 and consumeLeft from
        // slot 12.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the slot 0–11 views, now that direct
        // references are held.
        this.conGoodListTitle.setTag(null);
        this.conLayoutWight.setTag(null);
        this.conOrder.setTag(null);
        this.consumeRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvOrderTotalAmount.setTag(null);
        this.tvWightGood.setTag(null);
        this.tvWightGoodCount.setTag(null);
        this.tvWightPrice.setTag(null);
        this.tvWightPriceUnit.setTag(null);
        this.tvWightUnit.setTag(null);
        // Associates this binding with the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it. 0x8 alone passes every test in
                // executeBindings: 0x8 & 0xf, 0x8 & 0xd and 0x8 & 0xe are all non-zero, so every
                // group recomputes.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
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
        // Returns false for any id other than 35, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 35 is the generated id of the "viewModel" variable
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.QuickPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.QuickPayViewModel ViewModel) {
        // The field is written before the lock; executeBindings later reads it into a local copy.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both the 0xd and the 0xe test (0x4 & 0xd = 0x4, 0x4 & 0xe = 0x4), so both
            // LiveData groups recompute. The radius group, gated on 0x8 alone, does not.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that the viewModel property, id 35, changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for
        // fixWeightGoodModel, 1 for orderShouldPayAmount. Returning true tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFixWeightGoodModel((androidx.lifecycle.LiveData<com.weltanix.lib_core.model.order.OrderGoodsModel>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderShouldPayAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFixWeightGoodModel(androidx.lifecycle.LiveData<com.weltanix.lib_core.model.order.OrderGoodsModel> ViewModelFixWeightGoodModel, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes the 0xd test but not the 0xe test (0x1 & 0xe = 0), so only the
                    // fixed-weight views are redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderShouldPayAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> ViewModelOrderShouldPayAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes the 0xe test but not the 0xd test (0x2 & 0xd = 0), so only the
                    // order total is redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets
        // fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so one pass uses a single instance even if setViewModel
        // runs meanwhile.
        com.weltanix.pos.viewmodel.QuickPayViewModel viewModel = mViewModel;
        // These defaults stay null or 0 when the view model, its LiveData or the LiveData value is
        // null. The views then receive null text or amounts.
        androidx.lifecycle.LiveData<com.weltanix.lib_core.model.order.OrderGoodsModel> viewModelFixWeightGoodModel = null;
        com.weltanix.lib_core.model.order.OrderGoodsModel viewModelFixWeightGoodModelGetValue = null;
        java.lang.String viewModelFixWeightGoodModelGetSaleUnit = null;
        java.math.BigDecimal viewModelFixWeightGoodModelGetSalesPrice = null;
        java.math.BigDecimal viewModelFixWeightGoodModelGetGoodsPayAmount = null;
        java.lang.String viewModelFixWeightGoodModelGetDisplayQty = null;
        java.lang.String viewModelFixWeightGoodModelGetGoodsName = null;
        java.lang.String tvWightPriceUnitResourcesGetString = null;
        java.lang.String tvWightUnitResourcesGetString = null;
        androidx.lifecycle.LiveData<java.math.BigDecimal> viewModelOrderShouldPayAmount = null;
        java.math.BigDecimal viewModelOrderShouldPayAmountGetValue = null;
        float conGoodListTitleGetResourcesGetDimensionRDimenDp_8 = 0f;
        float conLayoutWightGetResourcesGetDimensionRDimenDp_8 = 0f;
        float conOrderGetResourcesGetDimensionRDimenDp_8 = 0f;
        float consumeRightGetResourcesGetDimensionRDimenDp_5 = 0f;

        // Skips all data reads when no bit in 0xf is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: a goods-model change, a new view model, or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fixWeightGoodModel
                        viewModelFixWeightGoodModel = viewModel.getFixWeightGoodModel();
                    }
                // Registering a null LiveData drops the previous observation for slot 0; a new
                // LiveData replaces it.
                updateLiveDataRegistration(0, viewModelFixWeightGoodModel);

                    if (viewModelFixWeightGoodModel != null) {
                        // read viewModel.fixWeightGoodModel.getValue()
                        viewModelFixWeightGoodModelGetValue = viewModelFixWeightGoodModel.getValue();
                    }

                    // With no goods model, all five extracted values remain null.
                    if (viewModelFixWeightGoodModelGetValue != null) {
                        viewModelFixWeightGoodModelGetSalesPrice = viewModelFixWeightGoodModelGetValue.getSalesPrice();
                        viewModelFixWeightGoodModelGetSaleUnit = viewModelFixWeightGoodModelGetValue.getSaleUnit();
                        viewModelFixWeightGoodModelGetGoodsPayAmount = viewModelFixWeightGoodModelGetValue.getGoodsPayAmount();
                        viewModelFixWeightGoodModelGetDisplayQty = viewModelFixWeightGoodModelGetValue.getDisplayQty();
                        viewModelFixWeightGoodModelGetGoodsName = viewModelFixWeightGoodModelGetValue.getGoodsName();
                    }

                    // read resources.getString(R.string.goods_name_weight_unit, saleUnit)
                    tvWightPriceUnitResourcesGetString = this.tvWightPriceUnit.getResources().getString(R.string.goods_name_weight_unit, viewModelFixWeightGoodModelGetSaleUnit);
                    // read resources.getString(R.string.goods_name_with_unit, resources.getString(R.string.fix_wight), saleUnit)
                    tvWightUnitResourcesGetString = this.tvWightUnit.getResources().getString(R.string.goods_name_with_unit, this.tvWightUnit.getResources().getString(R.string.fix_wight), viewModelFixWeightGoodModelGetSaleUnit);
            }
            // 0xe is 0x2 | 0x4 | 0x8: a total change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderShouldPayAmount
                        viewModelOrderShouldPayAmount = viewModel.getOrderShouldPayAmount();
                    }
                // Switches or drops the slot 1 observation in the same way as slot 0.
                updateLiveDataRegistration(1, viewModelOrderShouldPayAmount);

                    if (viewModelOrderShouldPayAmount != null) {
                        // read viewModel.orderShouldPayAmount.getValue()
                        viewModelOrderShouldPayAmountGetValue = viewModelOrderShouldPayAmount.getValue();
                    }
            }
        }

        // Corner radii depend only on resources, so they are applied only on a full invalidation,
        // not when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

                // read @{R.dimen.dp_8}
                conGoodListTitleGetResourcesGetDimensionRDimenDp_8 = this.conGoodListTitle.getResources().getDimension(R.dimen.dp_8);

                // read @{R.dimen.dp_8}
                conLayoutWightGetResourcesGetDimensionRDimenDp_8 = this.conLayoutWight.getResources().getDimension(R.dimen.dp_8);

                // read @{R.dimen.dp_8}
                conOrderGetResourcesGetDimensionRDimenDp_8 = this.conOrder.getResources().getDimension(R.dimen.dp_8);

                // read @{R.dimen.dp_5}
                consumeRightGetResourcesGetDimensionRDimenDp_5 = this.consumeRight.getResources().getDimension(R.dimen.dp_5);

            // getDimension has already converted the dimension resources to pixels before they are
            // passed here.
            BindingAdapterKt.bindRadius(this.conGoodListTitle, conGoodListTitleGetResourcesGetDimensionRDimenDp_8, null);
            BindingAdapterKt.bindRadius(this.conLayoutWight, conLayoutWightGetResourcesGetDimensionRDimenDp_8, null);
            BindingAdapterKt.bindRadius(this.conOrder, conOrderGetResourcesGetDimensionRDimenDp_8, null);
            BindingAdapterKt.bindRadius(this.consumeRight, consumeRightGetResourcesGetDimensionRDimenDp_5, null);
        }
        // These setters run whenever the group is dirty, so null values overwrite any earlier
        // text.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapterKt.bindForMoney(this.tvAmount, viewModelFixWeightGoodModelGetGoodsPayAmount, 0.6666667f, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWightGood, viewModelFixWeightGoodModelGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWightGoodCount, viewModelFixWeightGoodModelGetDisplayQty);
            BindingAdapterKt.bindForMoney(this.tvWightPrice, viewModelFixWeightGoodModelGetSalesPrice, 0.6666667f, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWightPriceUnit, tvWightPriceUnitResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWightUnit, tvWightUnitResourcesGetString);
        }
        // Uses the value read under the same 0xe test, or null if the view model or its LiveData
        // is absent.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapterKt.bindForMoney(this.tvOrderTotalAmount, viewModelOrderShouldPayAmountGetValue, 0.6666667f, null, null, null, null, null, null);
        }
    }

}
