/*
 * Gives typed access to the views of the fragment_mode_setting layout: two text views used as mode
 * choices and a rounded logout button. An instance comes from one of two routes. The static
 * inflate overloads build a new view tree from that layout, and bind wraps a tree that already
 * exists. After that, the public fields are fixed references into the tree.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class FragmentModeSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView rbModeConsume;

  @NonNull
  public final TextView rbModeNormal;

  @NonNull
  public final RoundTextView tvLogout;

  /**
   * Stores the three views the subclass has already located, and passes the local field count on
   * to the base class unchanged.
   */
  protected FragmentModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rbModeConsume, TextView rbModeNormal, RoundTextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbModeConsume = rbModeConsume;
    this.rbModeNormal = rbModeNormal;
    this.tvLogout = tvLogout;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component straight to inflateInternal; the overloads without it pass
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModeSettingBinding>inflateInternal(inflater, R.layout.fragment_mode_setting, null, false, component);
  }

  @NonNull
  public static FragmentModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModeSettingBinding>inflateInternal(inflater, R.layout.fragment_mode_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already built from fragment_mode_setting instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentModeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentModeSettingBinding)bind(component, view, R.layout.fragment_mode_setting);
  }
}
