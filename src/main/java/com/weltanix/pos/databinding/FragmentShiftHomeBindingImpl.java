/*
 * Binds the shift-home layout to a ShiftClassesViewModel and shows or hides nine views according
 * to the integer held in the view model's shiftTab LiveData. The constructor maps the inflated
 * hierarchy into a 17-slot array, passes the views to the superclass, clears their marker tags and
 * schedules a first full bind. Setting the view model, or a change in shiftTab, sets bits in
 * mDirtyFlags under the instance lock. executeBindings later reads and clears those bits,
 * re-subscribes to shiftTab and applies the visibility adapters.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class FragmentShiftHomeBindingImpl extends FragmentShiftHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots 10 through 16 for views that carry no binding expression.
     * Slot 0 (the root) and slots 1 through 9 are filled from the views' binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.rg_tab, 12);
        sViewsWithIds.put(R.id.rb_shift, 13);
        sViewsWithIds.put(R.id.rb_shift_history, 14);
        sViewsWithIds.put(R.id.rb_not_shift, 15);
        sViewsWithIds.put(R.id.fragment_shift_container, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShiftHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: slots 0 through 16, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShiftHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and the only one is shiftTab at local id
        // 0. Each cast index must match the slot table and the superclass parameter order; a wrong
        // index binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[9]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the nine bound views were found through marker tags, which are cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.tvNotShitRecord.setTag(null);
        this.tvNotShitRecordLabel.setTag(null);
        this.tvOffgo.setTag(null);
        this.tvOffgoRecord.setTag(null);
        this.tvOffgoRecordLabel.setTag(null);
        this.tvQueryNotShift.setTag(null);
        this.tvQueryShift.setTag(null);
        this.tvShiftTime.setTag(null);
        this.tvShiftTimeLabel.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass sees every view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 lies inside the 0x7 mask in executeBindings, so
                // a full invalidate recomputes every visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 35 (viewModel) is accepted; any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        // 35: viewModel
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.ShiftClassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.ShiftClassesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. notifyPropertyChanged(35) tells listeners on this
            // binding's viewModel property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the shiftTab LiveData that executeBindings registers with
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShiftTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShiftTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShiftTab, int fieldId) {
        // A change reported for fieldId 0 sets bit 0x1, and returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.ShiftClassesViewModel viewModel = mViewModel;
        java.lang.Integer viewModelShiftTabGetValue = null;
        boolean viewModelIsVisibleNotShift = false;
        int viewModelShiftTabValue = 0;
        boolean viewModelIsVisibleOnShift = false;
        boolean viewModelIsGoneOffgo = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShiftTab = null;

        // The 0x7 mask covers all three bits, so a shiftTab change, a new view model or a full
        // invalidate each recompute everything below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shiftTab
                    viewModelShiftTab = viewModel.getShiftTab();
                }
                // The registration runs even when viewModelShiftTab is null. Registering a
                // different LiveData, or null, moves or drops the observer.
                updateLiveDataRegistration(0, viewModelShiftTab);

                if (viewModelShiftTab != null) {
                    // read viewModel.shiftTab.getValue()
                    viewModelShiftTabGetValue = viewModelShiftTab.getValue();
                }

                // read safeUnbox(viewModel.shiftTab.getValue())
                viewModelShiftTabValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftTabGetValue);

                // tab 2 shows the not-shift records, tab 1 the shift records, only tab 0 shows the off-go button
                viewModelIsVisibleNotShift = (viewModelShiftTabValue) == (2);
                viewModelIsVisibleOnShift = (viewModelShiftTabValue) == (1);
                viewModelIsGoneOffgo = (viewModelShiftTabValue) != (0);
        }
        // Applies the three booleans: three views follow the not-shift flag, five follow the
        // on-shift flag, and tvOffgo follows the gone flag.
        if ((dirtyFlags & 0x7L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvNotShitRecord, viewModelIsVisibleNotShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvNotShitRecordLabel, viewModelIsVisibleNotShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvOffgo, viewModelIsGoneOffgo);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvOffgoRecord, viewModelIsVisibleOnShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvOffgoRecordLabel, viewModelIsVisibleOnShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvQueryNotShift, viewModelIsVisibleNotShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvQueryShift, viewModelIsVisibleOnShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvShiftTime, viewModelIsVisibleOnShift);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvShiftTimeLabel, viewModelIsVisibleOnShift);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shiftTab
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
