/*
 * Binds the right-hand content panel to two view models: an OrderViewModel and a
 * NormalMainViewModel. The panel has a root ConstraintLayout, five RecyclerViews and a ViewStub,
 * and the binding recomputes their visibility, top padding and corner radii when either model
 * changes. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the instance lock, then updates only
 * the views whose masks match. The three observed LiveData sources sit in registration slots 0 to
 * 2, and onFieldChange maps them back to dirty bits 0x1, 0x2 and 0x4.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class LayoutNormalMainRightContentBindingImpl extends LayoutNormalMainRightContentBinding {

    /**
     * Null because this layout has no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_stub_practice_dish, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-work bits: 0x1, 0x2 and 0x4 for the three LiveData values, 0x8 and 0x10 for the two
     * view-model setters, and 0x20 for a full invalidate. Bits from 0x40 upward are set only on
     * the local copy inside executeBindings. The start value of -1 marks everything pending until
     * the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutNormalMainRightContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: root at 0, the five lists at 1 to 5 and the stub at
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutNormalMainRightContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, one per LiveData watched in executeBindings.
        // Each cast must match its array slot; a swapped index would hand the base class the wrong
        // RecyclerView.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located the root and the lists during mapping.
        this.mboundView0.setTag(null);
        this.recyclerGood.setTag(null);
        this.recyclerLargeCategory.setTag(null);
        this.recyclerNumberPad.setTag(null);
        this.recyclerPayment.setTag(null);
        this.recyclerSmallCategory.setTag(null);
        // Links the stub to this binding so that its binding, once inflated, has this one as its
        // container.
        this.viewStubPracticeDish.setContainingBinding(this);
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every view-updating mask in executeBindings (0x2c,
                // 0x32, 0x33, 0x20, 0x30, 0x31) contains 0x20, so this one bit rebuilds the whole
                // panel.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the start value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 35 are the variable ids for the two view models; any other id returns false. A
        // value of the wrong type fails with ClassCastException at the cast.
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        // The field is stored before bit 0x8 is raised, so a pass that sees the bit also reads the
        // new model.
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
        // Same pattern with bit 0x10 and property 35. Only this bit or 0x20 refreshes the
        // number-pad flag, because isShowNumberPad is a plain getter and not observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for large categories, 1
        // for search goods, 2 for shop state. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodLargeCategoryLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsCategoryModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchGoodsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsModel>>) object, fieldId);
            case 2 :
                return onChangeOrderViewModelShopStateLiveData((androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodLargeCategoryLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsCategoryModel>> ViewModelGoodLargeCategoryLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other fieldId is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchGoodsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsModel>> ViewModelSearchGoodsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelShopStateLiveData(androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState> OrderViewModelShopStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change arriving during this pass sets
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.OrderViewModel orderViewModel = mOrderViewModel;
        com.weltanix.pos.viewmodel.NormalMainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.ShopState> orderViewModelShopStateLiveData = null;
        com.weltanix.pos.enums.ShopState orderViewModelShopStateLiveDataGetValue = null;
        boolean orderViewModelShopStateLiveDataIsPay = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsCategoryModel>> viewModelGoodLargeCategoryList = null;
        java.util.List<com.weltanix.lib_core.model.goods.GoodsCategoryModel> viewModelGoodLargeCategoryListGetValue = null;
        boolean viewModelGoodLargeCategoryListIsEmpty = false;
        boolean viewModelGoodLargeCategoryListIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_core.model.goods.GoodsModel>> viewModelSearchGoodsList = null;
        java.util.List<com.weltanix.lib_core.model.goods.GoodsModel> viewModelSearchGoodsListGetValue = null;
        boolean viewModelSearchGoodsListIsEmpty = false;
        boolean viewModelShowNumberPad = false;
        boolean recyclerLargeCategoryVisible = false;
        float recyclerGoodPaddingTop = 0f;
        float recyclerSmallCategoryPaddingTop = 0f;

        // 0x2c is 0x20|0x8|0x4: a full invalidate, a new OrderViewModel or a new shop state. A
        // null model or LiveData leaves the state null, so isPay is false.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.shopStateLiveData
                    orderViewModelShopStateLiveData = orderViewModel.getShopStateLiveData();
                }
                // Slot 2 is registered again on every pass so it follows whichever LiveData the
                // current model returns.
                updateLiveDataRegistration(2, orderViewModelShopStateLiveData);

                if (orderViewModelShopStateLiveData != null) {
                    // read orderViewModel.shopStateLiveData.getValue()
                    orderViewModelShopStateLiveDataGetValue = orderViewModelShopStateLiveData.getValue();
                }

                // read ((orderViewModel.shopStateLiveData.getValue()) == (com.weltanix.pos.enums.ShopState.PAY))
                orderViewModelShopStateLiveDataIsPay = ((orderViewModelShopStateLiveDataGetValue) == (com.weltanix.pos.enums.ShopState.PAY));
        }
        // 0x33 is 0x20|0x10|0x2|0x1: anything affecting the category or search lists. The inner
        // mask 0x31 leaves out 0x2, so a search-only change does not reread the large categories
        // here.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodLargeCategoryLiveData
                    viewModelGoodLargeCategoryList = viewModel.getGoodLargeCategoryLiveData();
                }
                updateLiveDataRegistration(0, viewModelGoodLargeCategoryList);

                if (viewModelGoodLargeCategoryList != null) {
                    // read viewModel.goodLargeCategoryLiveData.getValue()
                    viewModelGoodLargeCategoryListGetValue = viewModelGoodLargeCategoryList.getValue();
                }

                // read (viewModel.goodLargeCategoryLiveData.getValue()).isEmpty()
                viewModelGoodLargeCategoryListIsEmpty = ((viewModelGoodLargeCategoryListGetValue) != null) ? ((viewModelGoodLargeCategoryListGetValue).isEmpty()) : (false);
                if (viewModelGoodLargeCategoryListIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // Example: an empty category list gives a top padding of dp_0; a list of two
                // categories, or a null value, gives dp_3.
                recyclerSmallCategoryPaddingTop = viewModelGoodLargeCategoryListIsEmpty
                        ? recyclerSmallCategory.getResources().getDimension(R.dimen.dp_0)
                        : recyclerSmallCategory.getResources().getDimension(R.dimen.dp_3);
            }

                // Search goods are read on every pass that enters this block, including one raised
                // only by a category change (0x1).
                if (viewModel != null) {
                    // read viewModel.searchGoodsLiveData
                    viewModelSearchGoodsList = viewModel.getSearchGoodsLiveData();
                }
                updateLiveDataRegistration(1, viewModelSearchGoodsList);

                if (viewModelSearchGoodsList != null) {
                    // read viewModel.searchGoodsLiveData.getValue()
                    viewModelSearchGoodsListGetValue = viewModelSearchGoodsList.getValue();
                }

                // read (viewModel.searchGoodsLiveData.getValue()).isEmpty()
                viewModelSearchGoodsListIsEmpty = ((viewModelSearchGoodsListGetValue) != null) ? ((viewModelSearchGoodsListGetValue).isEmpty()) : (false);
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelSearchGoodsListIsEmpty) {
                        // 0x200 marks an empty search result; the large-category block below tests
                        // it.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSearchGoodsListIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // An empty search result gives recyclerGood a top padding of dp_8; a non-empty or
                // null one gives dp_0.
                recyclerGoodPaddingTop = recyclerGood.getResources().getDimension(viewModelSearchGoodsListIsEmpty ? R.dimen.dp_8 : R.dimen.dp_0);
            }

            // Read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.showNumberPad
                    viewModelShowNumberPad = viewModel.isShowNumberPad();
            }
        }
        // the large categories are only read again when the search result is empty
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodLargeCategoryLiveData
                    viewModelGoodLargeCategoryList = viewModel.getGoodLargeCategoryLiveData();
                }
                // Registers slot 0 again, so the category observer stays on the current model's
                // LiveData even when only 0x2 was set.
                updateLiveDataRegistration(0, viewModelGoodLargeCategoryList);

                if (viewModelGoodLargeCategoryList != null) {
                    // read viewModel.goodLargeCategoryLiveData.getValue()
                    viewModelGoodLargeCategoryListGetValue = viewModelGoodLargeCategoryList.getValue();
                }

                // If the LiveData or its value is null, isEmpty keeps the value from the 0x31
                // block, or false if that block did not run.
                if (viewModelGoodLargeCategoryListGetValue != null) {
                    viewModelGoodLargeCategoryListIsEmpty = viewModelGoodLargeCategoryListGetValue.isEmpty();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelGoodLargeCategoryListIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Stays false whenever the search result is not empty, because this block is then
                // skipped.
                viewModelGoodLargeCategoryListIsNotEmpty = !viewModelGoodLargeCategoryListIsEmpty;
        }
        // Large categories are shown only when the search result is empty and the category list is
        // not. Example: search [] with categories [a, b] gives true; search [x] gives false
        // whatever the categories are.
        if ((dirtyFlags & 0x33L) != 0 && viewModelSearchGoodsListIsEmpty) {
            recyclerLargeCategoryVisible = viewModelGoodLargeCategoryListIsNotEmpty;
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            // Receives true only when the shop state equals ShopState.PAY; a null model or state
            // passes false.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView0, orderViewModelShopStateLiveDataIsPay);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerGood, recyclerGoodPaddingTop);
                // The small-category list follows the same empty-search flag, so its visibility
                // and the goods padding always change together.
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.recyclerSmallCategory, viewModelSearchGoodsListIsEmpty);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.recyclerLargeCategory, recyclerLargeCategoryVisible);
        }
        // Only invalidateAll sets 0x20, so the radii are applied at creation and on full
        // invalidates, never on model changes. The payment list passes dp_6 with Direction.TOP;
        // the other three lists pass null.
        if ((dirtyFlags & 0x20L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.recyclerLargeCategory, this.recyclerLargeCategory.getResources().getDimension(R.dimen.dp_4), null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.recyclerNumberPad, this.recyclerNumberPad.getResources().getDimension(R.dimen.dp_4), null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.recyclerPayment, this.recyclerPayment.getResources().getDimension(R.dimen.dp_6), com.weltanix.pos.enums.Direction.TOP);
            com.weltanix.pos.adapter.BindingAdapterKt.bindRadius(this.recyclerSmallCategory, this.recyclerSmallCategory.getResources().getDimension(R.dimen.dp_6), null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.recyclerNumberPad, viewModelShowNumberPad);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the padding computed in the 0x31 block: dp_0 for an empty category list, dp_3
            // otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerSmallCategory, recyclerSmallCategoryPaddingTop);
        }
        // The stub has a binding only after it is inflated; until then this step is skipped.
        if (this.viewStubPracticeDish.getBinding() != null) {
            executeBindingsOn(this.viewStubPracticeDish.getBinding());
        }
    }
}
