/*
 * Binds the login screen's views to a LoginViewModel. The constructor collects the inflated views
 * into a 21-slot array, passes them to ActivityLoginBinding, clears their binding tags and marks
 * everything dirty. Five LiveData of the view model are watched as local fields 0 to 4; a change
 * sets that field's bit in mDirtyFlags and a rebind follows, while setViewModel sets bit 0x20.
 * executeBindings takes and clears the flags under the lock, re-reads only the LiveData whose
 * masks match, re-registers their observers, and pushes the values into the edit texts, the shop
 * name and the visibility of the pad, login and register panels.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * mDirtyFlags holds one bit per source: 0x1 to 0x10 for the five LiveData, 0x20 for the view model
 * and 0x40 for a full invalidation, as the flag mapping block lists.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  /**
   * The layout includes no other layouts, so there is nothing to register here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id fill slots 8 to 20 of the bindings array. Slots 0 to 7 are the views the
    // constructor clears tags on, and mapBindings finds those without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo, 8);
    sViewsWithIds.put(R.id.iv_logo_img, 9);
    sViewsWithIds.put(R.id.tv_version_name, 10);
    sViewsWithIds.put(R.id.cl_content, 11);
    sViewsWithIds.put(R.id.tv_register, 12);
    sViewsWithIds.put(R.id.iv_register_logo, 13);
    sViewsWithIds.put(R.id.txt_register_button, 14);
    sViewsWithIds.put(R.id.tv_login, 15);
    sViewsWithIds.put(R.id.iv_shop_logo, 16);
    sViewsWithIds.put(R.id.iv_password, 17);
    sViewsWithIds.put(R.id.cb_keyboard, 18);
    sViewsWithIds.put(R.id.tv_device, 19);
    sViewsWithIds.put(R.id.tv_close, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private AfterTextChangedImpl mViewModelAfterTextChanged;

  /**
   * mapBindings walks root once and returns an array of 21 entries, one for each slot 0 to 20.
   */
  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the local field count, one observer slot for each LiveData id 0 to 4 used in
    // executeBindings. The casts follow the superclass parameter order, not slot order, so a
    // reordered argument lands in the wrong field or throws ClassCastException.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.weltanix.pos.view.ScannerEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (com.weltanix.pos.view.LoginPadView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[14]
        );
    // Tags are cleared on each tagged view, slots 0 to 7, after mapping has used them.
    this.etLoginRegisterCode.setTag(null);
    this.etLoginSinAccount.setTag(null);
    this.etLoginSinPassword.setTag(null);
    this.loginPadView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlLogin.setTag(null);
    this.rlRegister.setTag(null);
    this.tvShopName.setTag(null);
    // setRootTag records this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Sets the full-invalidation bit. Each mask tested in executeBindings contains 0x40, so the
    // first pass reads and applies every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any partial bits, because 0x40 already triggers every branch.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use. Any set bit, including the all-ones
    // initial value, counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 is the variable id this layout uses for its view model. Any other id returns false, so
    // the caller learns the variable does not belong to this layout.
    if (35 == variableId) {
      setViewModel((com.weltanix.pos.viewmodel.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.weltanix.pos.viewmodel.LoginViewModel ViewModel) {
    // The field is written before the flag is set, so a pass triggered by the flag always sees the
    // new view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70, so a new view model re-reads
      // all five LiveData and rebuilds the text watcher.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginPassWordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelRegisterCodeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelLoginAccountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelShopName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelRegisterLiveData((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.StoreModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoginPassWordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginPassWordLiveData, int fieldId) {
    // LiveData observers report fieldId 0 for a value change. Returning true makes the base class
    // request a rebind. Any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRegisterCodeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisterCodeData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoginAccountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginAccountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShopName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRegisterLiveData(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.StoreModel> ViewModelRegisterLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed in one locked step. A change that arrives during the pass
    // sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLoginPassWordLiveDataGetValue = null;
    com.weltanix.pos.viewmodel.LoginViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisterCodeData = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginPassWordLiveData = null;
    AfterTextChangedImpl viewModelAfterTextChanged = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginAccountLiveData = null;
    boolean viewModelRegisterActiveInt0ViewModelRegisterActiveInt1 = false;
    androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.StoreModel> viewModelRegisterLiveData = null;
    boolean viewModelRegisterActiveInt1 = false;
    int viewModelRegisterActiveInt0 = 0;
    int viewModelRegisterActive = 0;
    boolean viewModelRegisterNull = false;
    java.lang.String viewModelLoginAccountLiveDataGetValue = null;
    java.lang.String viewModelRegisterCodeDataGetValue = null;
    com.weltanix.lib_data.remote.entity.StoreModel viewModelRegisterGetValue = null;
    java.lang.String viewModelShopNameGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopName = null;

    // 0x7f covers bits 0 to 6, so values are computed only when something is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x61 is the password bit 0x1 plus the view model and full-invalidation bits. A change to
      // another LiveData alone leaves the password untouched.
      if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
              // read viewModel.loginPassWordLiveData
              viewModelLoginPassWordLiveData = viewModel.getLoginPassWordLiveData();
            }
            // With no view model the LiveData is null, and registering null at id 0 drops the
            // observer of the previous LiveData.
            updateLiveDataRegistration(0, viewModelLoginPassWordLiveData);


            if (viewModelLoginPassWordLiveData != null) {
              // read viewModel.loginPassWordLiveData.getValue()
              viewModelLoginPassWordLiveDataGetValue = viewModelLoginPassWordLiveData.getValue();
            }
      }
      // The watcher depends only on the view model, so LiveData changes never rebuild it.
      if ((dirtyFlags & 0x60L) != 0) {



                // One AfterTextChangedImpl is reused across passes and only retargeted. When the
                // view model is null the variable stays null and no after-text callback is passed
                // on.
                if (viewModel != null) {
                  // read (viewModel::afterTextChanged)
                  viewModelAfterTextChanged = (((mViewModelAfterTextChanged == null) ? (mViewModelAfterTextChanged = new AfterTextChangedImpl()) : mViewModelAfterTextChanged).setValue(viewModel));
                }
      }
      // 0x62 reloads the register code for bit 0x2 or a view model change.
      if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
              // read viewModel.registerCodeData
              viewModelRegisterCodeData = viewModel.getRegisterCodeData();
            }
            updateLiveDataRegistration(1, viewModelRegisterCodeData);


            if (viewModelRegisterCodeData != null) {
              // read viewModel.registerCodeData.getValue()
              viewModelRegisterCodeDataGetValue = viewModelRegisterCodeData.getValue();
            }
      }
      // 0x64 reloads the account for bit 0x4 or a view model change.
      if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
              // read viewModel.loginAccountLiveData
              viewModelLoginAccountLiveData = viewModel.getLoginAccountLiveData();
            }
            updateLiveDataRegistration(2, viewModelLoginAccountLiveData);


            if (viewModelLoginAccountLiveData != null) {
              // read viewModel.loginAccountLiveData.getValue()
              viewModelLoginAccountLiveDataGetValue = viewModelLoginAccountLiveData.getValue();
            }
      }
      // 0x68 reloads the shop name for bit 0x8 or a view model change.
      if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
              // read viewModel.shopName
              viewModelShopName = viewModel.getShopName();
            }
            updateLiveDataRegistration(3, viewModelShopName);


            if (viewModelShopName != null) {
              // read viewModel.shopName.getValue()
              viewModelShopNameGetValue = viewModelShopName.getValue();
            }
      }
      // 0x70 covers the register LiveData bit 0x10. All three visibility flags below derive from
      // its one value.
      if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
              // read viewModel.registerLiveData
              viewModelRegisterLiveData = viewModel.getRegisterLiveData();
            }
            updateLiveDataRegistration(4, viewModelRegisterLiveData);


            if (viewModelRegisterLiveData != null) {
              // read viewModel.registerLiveData.getValue()
              viewModelRegisterGetValue = viewModelRegisterLiveData.getValue();
            }


                // read viewModel.registerLiveData.getValue() == null
                viewModelRegisterNull = (viewModelRegisterGetValue) == (null);
                // isActive() is read only when a value exists, so a null value leaves both ints at
                // 0. With a null value: null check true, ==0 true, ==1 false. With isActive() of
                // 1: false, false, true. Any other value gives false, false, false.
                if(viewModelRegisterGetValue != null) {
                  // read viewModel.registerLiveData.getValue().isActive()
                  viewModelRegisterActiveInt0 = viewModelRegisterGetValue.isActive();
                  // read viewModel.registerLiveData.getValue().isActive()
                  viewModelRegisterActive = viewModelRegisterGetValue.isActive();
                }


                // read viewModel.registerLiveData.getValue().isActive() == 0
                viewModelRegisterActiveInt0ViewModelRegisterActiveInt1 = (viewModelRegisterActiveInt0) == (0);
                // read 1 == viewModel.registerLiveData.getValue().isActive()
                viewModelRegisterActiveInt1 = (1) == (viewModelRegisterActive);
      }
            if ((dirtyFlags & 0x70L) != 0) {
                // loginPadView gets the null check, rlLogin gets isActive()==0 and rlRegister gets
                // isActive()==1, all through the app's bindIsGone adapter.
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.loginPadView, viewModelRegisterNull);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.rlLogin, viewModelRegisterActiveInt0ViewModelRegisterActiveInt1);
                com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.rlRegister, viewModelRegisterActiveInt1);
            }
    }
    // On the first pass, and whenever the view model changes, this text is set before the new
    // watcher is attached.
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginRegisterCode, viewModelRegisterCodeDataGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // Only the after-text callback is supplied. The before, on-change and inverse-binding
        // listeners are passed as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginRegisterCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewModelAfterTextChanged, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Account and password go through the app's bindTextWidthSelection adapter rather than the
        // standard setText.
        com.weltanix.pos.adapter.BindingAdapterKt.bindTextWidthSelection(this.etLoginSinAccount, viewModelLoginAccountLiveDataGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        com.weltanix.pos.adapter.BindingAdapterKt.bindTextWidthSelection(this.etLoginSinPassword, viewModelLoginPassWordLiveDataGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // A null shop name value is passed on as null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewModelShopNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loginPassWordLiveData
      flag 1 (0x2L): viewModel.registerCodeData
      flag 2 (0x4L): viewModel.loginAccountLiveData
      flag 3 (0x8L): viewModel.shopName
      flag 4 (0x10L): viewModel.registerLiveData
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
      /**
       * Holds the view model that each after-text event is forwarded to.
       */
      private com.weltanix.pos.viewmodel.LoginViewModel value;
      /**
       * Returns null for a null view model, so the caller installs no callback. Otherwise it
       * returns this same instance for reuse.
       */
      public AfterTextChangedImpl setValue( com.weltanix.pos.viewmodel.LoginViewModel value) {
          this.value = value;
          return value == null ? null : this;}
      @Override
      public void afterTextChanged(android.text.Editable editable) {
          // value is non-null here, because executeBindings installs this object only when
          // setValue returned it.
          value.afterTextChanged(editable);
      }
    }
}
