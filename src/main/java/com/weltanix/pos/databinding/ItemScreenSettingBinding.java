/*
 * Abstract binding for a screen-setting item that exposes two image views, ivDelete and
 * ivUploadImg, and declares no bindable variables. Its static helpers inflate
 * R.layout.item_screen_setting or bind an existing view. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones that accept any component.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemScreenSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivUploadImg;

  protected ItemScreenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDelete, AppCompatImageView ivUploadImg) {
    // _localFieldCount is the number of observed local fields; the subclass passes 0 because
    // nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivUploadImg = ivUploadImg;
  }

  @NonNull
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreenSettingBinding>inflateInternal(inflater, R.layout.item_screen_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the item is returned detached for the caller to add.
    return ViewDataBinding.<ItemScreenSettingBinding>inflateInternal(inflater, R.layout.item_screen_setting, null, false, component);
  }

  @NonNull
  public static ItemScreenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_screen_setting.
    return (ItemScreenSettingBinding)bind(component, view, R.layout.item_screen_setting);
  }
}
