/*
 * Declares the typed binding for activity_scan. It holds the close icon, the scan line image and
 * the scan frame, and has no bindable variables. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_scan, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivScanClose;

  @NonNull
  public final AppCompatImageView ivScanLine;

  @NonNull
  public final FrameLayout scanFrame;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size its observer
   * slots.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivScanClose, AppCompatImageView ivScanLine, FrameLayout scanFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanClose = ivScanClose;
    this.ivScanLine = ivScanLine;
    this.scanFrame = scanFrame;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_scan; the cast relies on that layout id.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
