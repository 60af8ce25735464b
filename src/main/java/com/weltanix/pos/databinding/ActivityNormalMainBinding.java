/*
 * Declares the typed binding for activity_normal_main. It exposes the two fragment containers, the
 * scan frame and the header's nested binding as final fields, and holds the bindable
 * NormalMainViewModel that a subclass sets. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_normal_main. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.NormalMainViewModel;

public abstract class ActivityNormalMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHomeContainer;

  @NonNull
  public final FrameLayout fragmentOrder;

  /**
   * A nested binding object for the included header layout, not a plain view.
   */
  @NonNull
  public final LayoutNormalMainHeaderBinding layoutHeader;

  @NonNull
  public final FrameLayout scanFrame;

  /**
   * Written by the subclass setViewModel and read back by getViewModel.
   */
  @Bindable
  protected NormalMainViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots that the subclass fills by local field id.
   */
  protected ActivityNormalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentHomeContainer, FrameLayout fragmentOrder,
      LayoutNormalMainHeaderBinding layoutHeader, FrameLayout scanFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHomeContainer = fragmentHomeContainer;
    this.fragmentOrder = fragmentOrder;
    this.layoutHeader = layoutHeader;
    this.scanFrame = scanFrame;
  }

  public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);

  @Nullable
  public NormalMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalMainBinding>inflateInternal(inflater, R.layout.activity_normal_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityNormalMainBinding>inflateInternal(inflater, R.layout.activity_normal_main, null, false, component);
  }

  public static ActivityNormalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on that layout id.
    return (ActivityNormalMainBinding)bind(component, view, R.layout.activity_normal_main);
  }
}
