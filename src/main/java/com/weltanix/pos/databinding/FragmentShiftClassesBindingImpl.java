/*
 * Locates the views of fragment_shift_classes into a 47-slot array, stores them, and keeps view
 * visibility in step with two LiveData of the view model, shiftType and visibleInput. Each trigger
 * sets a bit in mDirtyFlags and requests a rebind: a new view model, a LiveData update or
 * invalidateAll. executeBindings then takes and clears the bits, rereads only the values those
 * bits cover, and passes booleans to BindingAdapterKt.bindIsVisible. Shift type 0 drives the
 * summary, title and record views, shift type 1 drives the cash inputs, and visibleInput drives
 * clInput. All access to the dirty flags happens under the instance lock.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class FragmentShiftClassesBindingImpl extends FragmentShiftClassesBinding  {

  /**
   * Null because the layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps resource ids of views that have no binding expression to array slots 16 to 46. Slots 0 to
   * 15 are filled by views found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 16 because slots 0 to 15 are taken by the tagged views: 0 is the root
    // and 1 to 15 carry visibility expressions.
    sViewsWithIds.put(R.id.tv_total_amount_label, 16);
    sViewsWithIds.put(R.id.tv_total_amount, 17);
    sViewsWithIds.put(R.id.tv_sale_amount_label, 18);
    sViewsWithIds.put(R.id.tv_sale_amount, 19);
    sViewsWithIds.put(R.id.tv_store_amount_label, 20);
    sViewsWithIds.put(R.id.tv_store_amount, 21);
    sViewsWithIds.put(R.id.tv_card_sale_label, 22);
    sViewsWithIds.put(R.id.tv_card_sale, 23);
    sViewsWithIds.put(R.id.tv_sale_count_label, 24);
    sViewsWithIds.put(R.id.tv_sale_count, 25);
    sViewsWithIds.put(R.id.tv_subject_way_label, 26);
    sViewsWithIds.put(R.id.tv_total_amount_1, 27);
    sViewsWithIds.put(R.id.tv_sale_amount_1, 28);
    sViewsWithIds.put(R.id.tv_store_amount_1, 29);
    sViewsWithIds.put(R.id.tv_right_amount_1, 30);
    sViewsWithIds.put(R.id.tv_cash_count_label, 31);
    sViewsWithIds.put(R.id.tv_open_shift_time_label, 32);
    sViewsWithIds.put(R.id.tv_open_shift_time, 33);
    sViewsWithIds.put(R.id.tv_open_shift_date, 34);
    sViewsWithIds.put(R.id.tv_close_shift_time_label, 35);
    sViewsWithIds.put(R.id.tv_close_shift_time, 36);
    sViewsWithIds.put(R.id.tv_close_shift_date, 37);
    sViewsWithIds.put(R.id.tv_offgo_label, 38);
    sViewsWithIds.put(R.id.tv_offgo, 39);
    sViewsWithIds.put(R.id.tv_offgo_sale_count_label, 40);
    sViewsWithIds.put(R.id.tv_offgo_sale_count, 41);
    sViewsWithIds.put(R.id.npv_input, 42);
    sViewsWithIds.put(R.id.divider, 43);
    sViewsWithIds.put(R.id.tv_shift_print, 44);
    sViewsWithIds.put(R.id.tv_shift, 45);
    sViewsWithIds.put(R.id.tv_open_cash, 46);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Tagged view at slot 12 with no id field in the base class, so only this private field reaches
   * it; it receives the shift-type-1 condition.
   */
  @NonNull
  private final AppCompatTextView mboundView12;
  @NonNull
  private final AppCompatTextView mboundView14;

  /**
   * mapBindings walks the root once and fills 47 slots: 16 tagged views plus the 31 id-only views
   * listed in sViewsWithIds.
   */
  public FragmentShiftClassesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  private FragmentShiftClassesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed LiveData. Index 0 is shiftType and index 1 is visibleInput,
    // matching updateLiveDataRegistration and the onFieldChange cases. Each cast picks the slot
    // for the matching base constructor parameter, so a slot number out of step would bind the
    // wrong view.
    super(bindingComponent, root, 2
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[15]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[2]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[10]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[8]
        , (android.view.View) bindings[43]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.weltanix.pos.view.NumberPadView) bindings[42]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[45]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[44]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    // Tagged views have their tag cleared after lookup, so the binding tag does not stay on them;
    // id-only views were found by id and keep their tags.
    this.clInput.setTag(null);
    this.clSummary.setTag(null);
    this.clSummary1.setTag(null);
    this.clTitle.setTag(null);
    this.etCashCount.setTag(null);
    this.etPettyCash.setTag(null);
    this.ivPettyCashEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.recyclerRecord.setTag(null);
    this.tvPettyCashSummary.setTag(null);
    this.tvPettyCashSummary1.setTag(null);
    this.tvPettyCashSummary2.setTag(null);
    this.tvPettyCashSummary3.setTag(null);
    this.tvSummary.setTag(null);
    // Stores this binding on the root view, so a later bind on that root finds this same instance.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the initial visibility even
    // before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both masks, 0xd and 0xe, so this single bit forces both sections of
        // executeBindings to run; plain assignment is enough because that covers every section.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including flag 3 from invalidateAll, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 is the same id setViewModel reports through notifyPropertyChanged. Any other id returns
    // false, telling the caller the layout has no such variable.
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
    // A new model sets 0x4, which lies in both masks, so both LiveData are reread and their
    // observers moved to the new model's instances.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Informs property-change listeners registered on this binding that the view model id changed;
    // the view update itself comes from the rebind requested next.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration. Unknown indexes return false,
    // so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShiftType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelVisibleInput((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShiftType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShiftType, int fieldId) {
    // fieldId 0 is the whole-value change reported for a LiveData update. Returning true makes the
    // base class schedule a rebind. Bit 0x1 falls only in the 0xd mask, so only the shift-type
    // views are redone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibleInput(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleInput, int fieldId) {
    // Bit 0x2 falls only in the 0xe mask, so a visibleInput change redoes clInput alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults reach a view only through the null-model path, because each bindIsVisible
    // call sits under the same mask that computed its value.
    java.lang.Boolean viewModelVisibleInputGetValue = null;
    java.lang.Integer viewModelShiftTypeGetValue = null;
    boolean viewModelShiftType1 = false;
    boolean viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0 = false;
    com.weltanix.pos.viewmodel.ShiftClassesViewModel viewModel = mViewModel;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelShiftType = 0;
    boolean viewModelVisibleInputGetValue1 = false;
    // 0xf covers all four flags; with no bit set, nothing is read or applied.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is flags 0, 2 and 3: a shiftType change, a new view model or invalidateAll.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShiftType = null;

            if (viewModel != null) {
                // read viewModel.getShiftType()
                viewModelShiftType = viewModel.getShiftType();
            }
            // Moves listener 0 to the current LiveData; a null value drops it, so the previous
            // model's LiveData no longer trigger rebinds.
            updateLiveDataRegistration(0, viewModelShiftType);


            // A missing LiveData or null value unboxes to 0. For example, with no view model the
            // shift type is 0: clSummary, clTitle and the other type-0 views get true, and the
            // type-1 views get false. A value of 2 gives false to both groups.
            if (viewModelShiftType != null) {
                // read viewModel.getShiftType().getValue()
                viewModelShiftTypeGetValue = viewModelShiftType.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShiftType().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShiftType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftTypeGetValue);

            // read 1 == viewModel.getShiftType().getValue()
            viewModelShiftType1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelShiftType) == (1);
            // read 0 == viewModel.getShiftType().getValue()
            viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelShiftType) == (0);
        }

        // 0xe is flags 1, 2 and 3: a visibleInput change, a new view model or invalidateAll.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleInput = null;

            if (viewModel != null) {
                // read viewModel.getVisibleInput()
                viewModelVisibleInput = viewModel.getVisibleInput();
            }
            // Same re-pointing as index 0, for visibleInput.
            updateLiveDataRegistration(1, viewModelVisibleInput);


            // If this stays null, safeUnbox yields false, so clInput receives false.
            if (viewModelVisibleInput != null) {
                // read viewModel.getVisibleInput().getValue()
                viewModelVisibleInputGetValue = viewModelVisibleInput.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisibleInput().getValue())
            viewModelVisibleInputGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleInputGetValue);
        }
    }
    // Uses the same mask as the computation above, so clInput is touched only when its value was
    // just read.
    if ((dirtyFlags & 0xeL) != 0) {

        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clInput, viewModelVisibleInputGetValue1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // This view, clTitle, ivPettyCashEdit, recyclerRecord and the summary text views take the
        // type-0 boolean; clSummary1, both edit texts and mboundView12/14 take the type-1 boolean.
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clSummary, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clSummary1, viewModelShiftType1);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clTitle, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.etCashCount, viewModelShiftType1);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.etPettyCash, viewModelShiftType1);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.ivPettyCashEdit, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        // The private tagged views are updated only here; nothing in the base class refers to
        // them.
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView12, viewModelShiftType1);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.mboundView14, viewModelShiftType1);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.recyclerRecord, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvPettyCashSummary, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvPettyCashSummary1, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvPettyCashSummary2, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvPettyCashSummary3, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
        com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvSummary, viewModel$shiftType1AndroidxDatabindingViewDataBindingSafeUnboxViewModelShiftType0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.shiftType
      flag 1 (0x2L): viewModel.visibleInput
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
