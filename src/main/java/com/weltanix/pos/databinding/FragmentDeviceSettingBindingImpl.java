/*
 * Concrete binding for fragment_device_setting that resolves eighteen views with ids into a
 * nineteen-slot array with mapBindings and passes them to the parent in its parameter order. The
 * single variable it accepts, the SplashViewModel, arrives through setViewModel or the generic
 * setVariable; it is stored but drives no view, so executeBindings just clears the dirty flags
 * that invalidateAll set and hasPendingBindings reads.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.SplashViewModel;

public class FragmentDeviceSettingBindingImpl extends FragmentDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_info, 3);
        sViewsWithIds.put(R.id.iv_shop_logo, 4);
        sViewsWithIds.put(R.id.tv_setting_title, 5);
        sViewsWithIds.put(R.id.tv_pos_no_label, 6);
        sViewsWithIds.put(R.id.divider_pos, 7);
        sViewsWithIds.put(R.id.tv_pos_no, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.rl_setting_update, 10);
        sViewsWithIds.put(R.id.iv_setting_hint, 11);
        sViewsWithIds.put(R.id.tv_setting_version, 12);
        sViewsWithIds.put(R.id.rg_setting_tab, 13);
        sViewsWithIds.put(R.id.rb_setting_general, 14);
        sViewsWithIds.put(R.id.rb_setting_print, 15);
        sViewsWithIds.put(R.id.rb_setting_takeout, 16);
        sViewsWithIds.put(R.id.rb_setting_mode, 17);
        sViewsWithIds.put(R.id.fragment_setting_container, 18);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: clInfo comes first but reads
        // slot 3, mapped from R.id.cl_info, while slot 1 from R.id.iv_setting_back goes fifth, to
        // ivSettingBack.
        super(bindingComponent, root, 0
            , (RoundConstraintLayout) bindings[3]
            , (View) bindings[9]
            , (View) bindings[7]
            , (FragmentContainerView) bindings[18]
            , (AppCompatImageView) bindings[1]
            , (RoundTextView) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioGroup) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value leaves a rebind pending until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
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
        // Stays true only when the id matches; any other id returns false, telling the caller the
        // variable was not taken here.
        boolean variableSet = true;
        // 35 is the generated id of the viewModel variable
        if (35 == variableId) {
            // The cast throws ClassCastException for an object of another type under this id; null
            // passes through and clears the view model.
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the local field count is 0, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
