/*
 * Declares typed references to the views of the fragment_takeout_setting layout, a bindable
 * SplashViewModel slot, and the static inflate and bind entry points. A subclass constructor
 * supplies each view once. The subclass also implements setViewModel, while getViewModel reads the
 * protected field directly. The overloads without a component use DataBindingUtil's default
 * component and go through ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.SplashViewModel;

public abstract class FragmentTakeoutSettingBinding extends ViewDataBinding {

    /**
     * Final view references are assigned once in the constructor; fragment code reads them to wire
     * up listeners and inputs.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clShopSetting;
    public final android.view.View divider1;
    public final androidx.appcompat.widget.AppCompatEditText etInterval;
    public final androidx.appcompat.widget.AppCompatEditText etSpeechInterval;
    public final androidx.appcompat.widget.AppCompatCheckBox ibRemind;
    public final androidx.appcompat.widget.AppCompatCheckBox ibSpeechRemind;
    public final androidx.appcompat.widget.AppCompatImageButton ibTakeout;
    public final androidx.appcompat.widget.AppCompatTextView tvRemindLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvRemindLabel1;
    public final androidx.appcompat.widget.AppCompatTextView tvSpeechRemindLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvSpeechRemindLabel1;
    public final androidx.appcompat.widget.AppCompatTextView tvTakeoutLabel;
    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * The view parameters come in alphabetical order of field name, from clShopSetting to
     * tvTakeoutLabel, and the subclass's casts must follow that order.
     */
    protected FragmentTakeoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clShopSetting, android.view.View divider1, androidx.appcompat.widget.AppCompatEditText etInterval, androidx.appcompat.widget.AppCompatEditText etSpeechInterval, androidx.appcompat.widget.AppCompatCheckBox ibRemind, androidx.appcompat.widget.AppCompatCheckBox ibSpeechRemind, androidx.appcompat.widget.AppCompatImageButton ibTakeout, androidx.appcompat.widget.AppCompatTextView tvRemindLabel, androidx.appcompat.widget.AppCompatTextView tvRemindLabel1, androidx.appcompat.widget.AppCompatTextView tvSpeechRemindLabel, androidx.appcompat.widget.AppCompatTextView tvSpeechRemindLabel1, androidx.appcompat.widget.AppCompatTextView tvTakeoutLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clShopSetting = clShopSetting;
        this.divider1 = divider1;
        this.etInterval = etInterval;
        this.etSpeechInterval = etSpeechInterval;
        this.ibRemind = ibRemind;
        this.ibSpeechRemind = ibSpeechRemind;
        this.ibTakeout = ibTakeout;
        this.tvRemindLabel = tvRemindLabel;
        this.tvRemindLabel1 = tvRemindLabel1;
        this.tvSpeechRemindLabel = tvSpeechRemindLabel;
        this.tvSpeechRemindLabel1 = tvSpeechRemindLabel1;
        this.tvTakeoutLabel = tvTakeoutLabel;
    }
    /**
     * Abstract, so the subclass decides whether storing a view model also marks bindings dirty.
     */
    public abstract void setViewModel(@Nullable SplashViewModel viewModel);
    @Nullable
    public SplashViewModel getViewModel() {
        // Returns null until setViewModel has been called with a non-null value.
        return mViewModel;
    }

    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout under root, attaching it only when attachToRoot is true, and
        // returns the typed binding.
        return ViewDataBinding.<FragmentTakeoutSettingBinding>inflateInternal(inflater, R.layout.fragment_takeout_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentTakeoutSettingBinding>inflateInternal(inflater, R.layout.fragment_takeout_setting, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentTakeoutSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTakeoutSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id chooses the binding class for the existing view, and the cast narrows the
        // result.
        return (FragmentTakeoutSettingBinding)bind(bindingComponent, view, R.layout.fragment_takeout_setting);
    }
}
