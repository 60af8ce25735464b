/*
 * Binds the views of a header layout to a NormalMainViewModel and keeps them current. The
 * constructor pulls the views out of the root into an 18-slot array, hands them to the superclass,
 * clears their tags and calls invalidateAll to schedule the first bind. After that, setting the
 * view model or a change in any of its three observed LiveData values ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under a lock, reads only
 * the values whose bits are set, and pushes them to the views. The click and text-change listener
 * wrappers are created once and reused, each pointing at the current view model.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class LayoutNormalMainHeaderBindingImpl extends LayoutNormalMainHeaderBinding {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that have ids but no binding expression. The root and slots 1–6 are not
     * listed here, and their tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    /**
     * Created on first use in executeBindings and reused on later binds. Only its view model
     * reference is swapped.
     */
    private AfterTextChangedImpl mAfterTextChangedListener;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_main_header_flow, 7);
        sViewsWithIds.put(R.id.btn_normal, 8);
        sViewsWithIds.put(R.id.tv_call_number, 9);
        sViewsWithIds.put(R.id.normal_main_header_right_flow, 10);
        sViewsWithIds.put(R.id.layout_home_datetime, 11);
        sViewsWithIds.put(R.id.tc_home_date, 12);
        sViewsWithIds.put(R.id.tc_home_time, 13);
        sViewsWithIds.put(R.id.fl_message, 14);
        sViewsWithIds.put(R.id.iv_message, 15);
        sViewsWithIds.put(R.id.tv_message_count, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
    }

    public LayoutNormalMainHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 through 17, which holds the highest slot,
        // 17, listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutNormalMainHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, which matches the LiveData registration
        // ids 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.weltanix.pos.view.ScannerEditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
                , (android.widget.TextClock) bindings[12]
                , (android.widget.TextClock) bindings[13]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[9]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[16]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        // Clears the tags on the views that carry binding expressions, which are the same views
        // whose slots are missing from sViewsWithIds.
        this.btnBackground.setTag(null);
        this.btnOrder.setTag(null);
        this.etSearch.setTag(null);
        this.ivSearchClear.setTag(null);
        this.ivSignal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopName.setTag(null);
        // Links the root view to this binding so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // Without this call, nothing would be written to the views until some input changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 (flag 4) is part of every group mask in
            // executeBindings (0x19, 0x1a, 0x18, 0x1c), so it alone makes every view refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set flag, from a field change, a new view model or an invalidate, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the variable id of viewModel
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
        // The field is stored before the flag is raised, so the rebind that follows reads the new
        // model. Flag 0x8 is in every group mask, so all views refresh.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignalDbmLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPageTypeLiveData((androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.NormalPage>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchGoodKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignalDbmLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSignalDbmLiveData, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true after raising flag 0x1
        // asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTypeLiveData(androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.NormalPage> ViewModelPageTypeLiveData, int fieldId) {
        // Same pattern with flag 0x2, which drives only the etSearch hidden state.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchGoodKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchGoodKey, int fieldId) {
        // Same pattern with flag 0x4, which drives etSearch text and the clear icon.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a change that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayShopName = null;
        androidx.lifecycle.MutableLiveData<com.weltanix.pos.enums.NormalPage> viewModelPageTypeLiveData = null;
        com.weltanix.pos.enums.NormalPage viewModelPageTypeLiveDataGetValue = null;
        com.weltanix.pos.viewmodel.NormalMainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchGoodKey = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSignalDbmLiveDataGetValue = 0;
        java.lang.Integer viewModelSignalDbmLiveDataGetValue = null;
        java.lang.String viewModelSearchGoodKeyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSignalDbmLiveData = null;
        com.weltanix.pos.databinding.LayoutNormalMainHeaderBindingImpl.AfterTextChangedImpl viewModelAfterTextChanged = null;
        com.weltanix.pos.databinding.LayoutNormalMainHeaderBindingImpl.OnClickListenerImpl viewModelClickPage = null;
        boolean viewModelSearchGoodKeyGetValueIsEmpty = false;
        boolean viewModelPageTypeLiveDataGetValueNotNORMAL = false;

        // Example: a signal change sets only 0x1. Then 0x1 & 0x19 is nonzero, but 0x1 & 0x1a, 0x1
        // & 0x18 and 0x1 & 0x1c are all zero, so only ivSignal is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signalDbmLiveData
                    viewModelSignalDbmLiveData = viewModel.getSignalDbmLiveData();
                }
                // Moves the observer to the current LiveData. With no view model, null is passed,
                // so nothing stays observed under id 0.
                updateLiveDataRegistration(0, viewModelSignalDbmLiveData);


                if (viewModelSignalDbmLiveData != null) {
                    // read viewModel.signalDbmLiveData.getValue()
                    viewModelSignalDbmLiveDataGetValue = viewModelSignalDbmLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signalDbmLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSignalDbmLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignalDbmLiveDataGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.pageTypeLiveData
                        viewModelPageTypeLiveData = viewModel.getPageTypeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelPageTypeLiveData);


                    if (viewModelPageTypeLiveData != null) {
                        // read viewModel.pageTypeLiveData.getValue()
                        viewModelPageTypeLiveDataGetValue = viewModelPageTypeLiveData.getValue();
                    }


                    // read viewModel.pageTypeLiveData.getValue() != com.weltanix.pos.enums.NormalPage.NORMAL
                    viewModelPageTypeLiveDataGetValueNotNORMAL = viewModelPageTypeLiveDataGetValue != com.weltanix.pos.enums.NormalPage.NORMAL;
            }
            // These three values are not observed, so they refresh only when the view model is
            // replaced or on a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::afterTextChanged
                        viewModelAfterTextChanged = (((mAfterTextChangedListener == null) ? (mAfterTextChangedListener = new AfterTextChangedImpl()) : mAfterTextChangedListener).setValue(viewModel));
                    }


                    if (viewModel != null) {
                        // read viewModel.displayShopName()
                        viewModelDisplayShopName = viewModel.displayShopName();
                    }


                    if (viewModel != null) {
                        // read viewModel::clickPage
                        viewModelClickPage = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchGoodKey
                        viewModelSearchGoodKey = viewModel.getSearchGoodKey();
                    }
                    // Registration id 2 ties changes to this LiveData back to
                    // onChangeViewModelSearchGoodKey.
                    updateLiveDataRegistration(2, viewModelSearchGoodKey);


                    if (viewModelSearchGoodKey != null) {
                        // read viewModel.searchGoodKey.getValue()
                        viewModelSearchGoodKeyGetValue = viewModelSearchGoodKey.getValue();
                    }


                    // A null key leaves the flag false, so ivSearchClear stays visible. Only a
                    // non-null empty key hides it.
                    if (viewModelSearchGoodKeyGetValue != null) {
                        // read viewModel.searchGoodKey.getValue().isEmpty()
                        viewModelSearchGoodKeyGetValueIsEmpty = viewModelSearchGoodKeyGetValue.isEmpty();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindOnClickDebounce(this.btnBackground, null, viewModelClickPage);
            com.weltanix.pos.adapter.BindingAdapterKt.bindOnClickDebounce(this.btnOrder, null, viewModelClickPage);
            // Only the after-text callback is attached. Passing null for the before, on-change and
            // inverse slots leaves those unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) viewModelAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewModelDisplayShopName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Written when the page type or the view model changes.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsHidden(this.etSearch, viewModelPageTypeLiveDataGetValueNotNORMAL);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs whenever the key or the view model changes, so text typed into etSearch flows
            // back through searchGoodKey.
            com.weltanix.pos.adapter.BindingAdapterKt.bindTextWidthSelection(this.etSearch, viewModelSearchGoodKeyGetValue);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.ivSearchClear, viewModelSearchGoodKeyGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives 0 when the signal value or the view model is missing, as computed by
            // safeUnbox above.
            com.weltanix.pos.adapter.BindingAdapterKt.bindSrc(this.ivSignal, androidxDatabindingViewDataBindingSafeUnboxViewModelSignalDbmLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set on every rebind that has a view model, so clicks always reach the latest model.
         */
        private com.weltanix.pos.viewmodel.NormalMainViewModel value;
        /**
         * Returns null for a null model, so the caller hands the views no listener instead of one
         * that would dereference null.
         */
        public OnClickListenerImpl setValue(com.weltanix.pos.viewmodel.NormalMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance has been handed out, because setValue
            // returns null otherwise.
            this.value.clickPage(arg0); 
        }
    }
    /**
     * Wrapper for afterTextChanged that follows the same reuse and null rule as
     * OnClickListenerImpl.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.weltanix.pos.viewmodel.NormalMainViewModel value;
        public AfterTextChangedImpl setValue(com.weltanix.pos.viewmodel.NormalMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Forwards each edit of etSearch to the view model.
            this.value.afterTextChanged(editable); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signalDbmLiveData
        flag 1 (0x2L): viewModel.pageTypeLiveData
        flag 2 (0x4L): viewModel.searchGoodKey
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
