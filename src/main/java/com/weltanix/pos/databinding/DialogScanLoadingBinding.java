/*
 * Holds the view of the scan loading dialog layout and offers the ways to get a binding for it.
 * Every inflate overload ends in inflateInternal with R.layout.dialog_scan_loading and uses the
 * default DataBindingComponent unless one is given. bind wraps a view that was already inflated
 * from that layout. The layout's subclass supplies ivLoading through the protected constructor.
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

/**
 * Binding for dialog_scan_loading: the rotating loading icon, with no bindable variables.
 */
public abstract class DialogScanLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoading;

  /**
   * Called by the subclass with the view it found by id. The field is final and is set only here.
   */
  protected DialogScanLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static DialogScanLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanLoadingBinding>inflateInternal(inflater, R.layout.dialog_scan_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogScanLoadingBinding>inflateInternal(inflater, R.layout.dialog_scan_loading, null, false, component);
  }

  public static DialogScanLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when it has one, and otherwise creates one.
    return (DialogScanLoadingBinding)bind(component, view, R.layout.dialog_scan_loading);
  }
}
