/*
 * Exposes the views of fragment_device_setting, among them image and text views, a RadioGroup with
 * four RadioButtons and a FragmentContainerView, plus one bindable SplashViewModel variable.
 * Static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.fragment_device_setting. The subclass supplies the view references through the
 * constructor and decides what setViewModel does beyond storing the value. getViewModel returns
 * only what that setter last stored, and null before any call.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.SplashViewModel;

public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clInfo;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerPos;

  @NonNull
  public final FragmentContainerView fragmentSettingContainer;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final RoundTextView ivSettingHint;

  @NonNull
  public final AppCompatImageView ivShopLogo;

  @NonNull
  public final RadioButton rbSettingGeneral;

  @NonNull
  public final RadioButton rbSettingMode;

  @NonNull
  public final RadioButton rbSettingPrint;

  @NonNull
  public final RadioButton rbSettingTakeout;

  @NonNull
  public final RadioGroup rgSettingTab;

  @NonNull
  public final ConstraintLayout rlSettingUpdate;

  @NonNull
  public final AppCompatTextView tvPosNo;

  @NonNull
  public final AppCompatTextView tvPosNoLabel;

  @NonNull
  public final AppCompatTextView tvSettingTitle;

  @NonNull
  public final AppCompatTextView tvSettingVersion;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Takes eighteen views in a fixed order that the subclass must mirror when it reads slots from
   * its bindings array.
   */
  protected FragmentDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clInfo, View divider1, View dividerPos,
      FragmentContainerView fragmentSettingContainer, AppCompatImageView ivSettingBack,
      RoundTextView ivSettingHint, AppCompatImageView ivShopLogo, RadioButton rbSettingGeneral,
      RadioButton rbSettingMode, RadioButton rbSettingPrint, RadioButton rbSettingTakeout,
      RadioGroup rgSettingTab, ConstraintLayout rlSettingUpdate, AppCompatTextView tvPosNo,
      AppCompatTextView tvPosNoLabel, AppCompatTextView tvSettingTitle,
      AppCompatTextView tvSettingVersion, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.divider1 = divider1;
    this.dividerPos = dividerPos;
    this.fragmentSettingContainer = fragmentSettingContainer;
    this.ivSettingBack = ivSettingBack;
    this.ivSettingHint = ivSettingHint;
    this.ivShopLogo = ivShopLogo;
    this.rbSettingGeneral = rbSettingGeneral;
    this.rbSettingMode = rbSettingMode;
    this.rbSettingPrint = rbSettingPrint;
    this.rbSettingTakeout = rbSettingTakeout;
    this.rgSettingTab = rgSettingTab;
    this.rlSettingUpdate = rlSettingUpdate;
    this.tvPosNo = tvPosNo;
    this.tvPosNoLabel = tvPosNoLabel;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSettingVersion = tvSettingVersion;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root the caller must add itself.
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, null, false, component);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent so layout params come from it; attachToRoot decides whether the view is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, root, attachToRoot, component);
  }

  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSettingBinding)bind(component, view, R.layout.fragment_device_setting);
  }

  /**
   * Abstract so the subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    // Returns the last value passed to setViewModel or setVariable, or null if neither has run.
    return mViewModel;
  }
}
