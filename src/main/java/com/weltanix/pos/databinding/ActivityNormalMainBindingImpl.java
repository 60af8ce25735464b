/*
 * Binds the main screen to a NormalMainViewModel and nests the included header's binding.
 * Invalidation, pending checks, the lifecycle owner and the view model are all forwarded to the
 * header. Two local fields are watched: the header binding at 0 and signalOnlineLiveData at 1.
 * executeBindings sets the WatermarkView visibility from the unboxed online flag, passes the view
 * model to the header, then runs the header's own bindings.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltanix.pos.R;

public class ActivityNormalMainBindingImpl extends ActivityNormalMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the six binding slots. It records that the layout at slot 0 includes
    // layout_normal_main_header, whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_normal_main_header"},
        new int[] {2},
        new int[] {R.layout.layout_normal_main_header});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are found by view id. Slots 0 and 1 are tagged views, and slot 2 is the
    // included header.
    sViewsWithIds.put(R.id.scan_frame, 3);
    sViewsWithIds.put(R.id.fragment_home_container, 4);
    sViewsWithIds.put(R.id.fragment_order, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.weltanix.pos.view.WatermarkView mboundView1;

  public ActivityNormalMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityNormalMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 observes the header binding and 1 observes signalOnlineLiveData.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (com.weltanix.pos.databinding.LayoutNormalMainHeaderBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Registers the header as a nested binding so that its rebinds run through this binding.
    setContainedBinding(this.layoutHeader);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.weltanix.pos.view.WatermarkView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 sits in masks 0xf, 0xe and 0xc, so the next pass runs every branch.
        mDirtyFlags = 0x8L;
    }
    // The header is invalidated too; otherwise its first pass could skip values.
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending header work counts as pending here as well.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (35 == variableId) {
      setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in masks 0xe and 0xc, so both the online flag and the header's view model are
      // refreshed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header observes its own LiveData, so it needs the same lifecycle owner.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((com.weltanix.pos.databinding.LayoutNormalMainHeaderBinding) object, fieldId);
      case 1 :
        return onChangeViewModelSignalOnlineLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 is in 0xf but not in 0xe or 0xc, so a header change alone only leads to
   * executeBindingsOn at the end.
   */
  private boolean onChangeLayoutHeader(com.weltanix.pos.databinding.LayoutNormalMainHeaderBinding LayoutHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSignalOnlineLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignalOnlineLiveData, int fieldId) {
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
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so changes made during the pass set
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignalOnlineLiveData = null;
    com.weltanix.pos.viewmodel.NormalMainViewModel viewModel = mViewModel;
    boolean viewModelSignalOnlineLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelSignalOnlineLiveData = false;
    java.lang.Boolean viewModelSignalOnlineLiveDataGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xe is the signal bit 0x2 plus the view model and full-invalidation bits.
      if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              // read viewModel.signalOnlineLiveData
              viewModelSignalOnlineLiveData = viewModel.getSignalOnlineLiveData();
            }
            // Registering null when there is no view model drops the old observer at id 1.
            updateLiveDataRegistration(1, viewModelSignalOnlineLiveData);


            // When the LiveData or its value is null, the Boolean stays null and safeUnbox turns
            // it into false. For example, an unset LiveData passes false to bindIsGone.
            if (viewModelSignalOnlineLiveData != null) {
              // read viewModel.signalOnlineLiveData.getValue()
              viewModelSignalOnlineLiveDataGetValue = viewModelSignalOnlineLiveData.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signalOnlineLiveData.getValue())
            viewModelSignalOnlineLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelSignalOnlineLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignalOnlineLiveDataGetValue);
      }
    }
      // 0xc excludes the signal bit, so online changes never re-send the view model to the header.
      if ((dirtyFlags & 0xcL) != 0) {
            this.layoutHeader.setViewModel(viewModel);
      }
      if ((dirtyFlags & 0xeL) != 0) {
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView1, viewModelSignalOnlineLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelSignalOnlineLiveData);
      }
      // This runs after the header's view model is set above, so the header binds the new model in
      // this same pass.
      executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): viewModel.signalOnlineLiveData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
