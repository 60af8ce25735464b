/*
 * Holds typed references to the activity_self_consume layout's frame container and its two
 * included layouts, plus the view model variable that feeds them, on top of the data binding base
 * class. Callers get an instance from the inflate overloads, which create the view tree from the
 * layout resource, or from bind, which wraps a tree that already exists. The overloads without a
 * component pass the default binding component. The concrete subclass supplies setViewModel and
 * pushes the model into the included content layout when it rebinds.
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
import com.weltanix.pos.viewmodel.QuickPayViewModel;

public abstract class ActivitySelfConsumeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding of the included content layout; the implementation hands it the view model whenever a
   * rebind finds the model changed.
   */
  @NonNull
  public final LayoutSelfConsumeContentBinding layoutContent;

  /**
   * Binding of the included header layout; the implementation passes it only the lifecycle owner
   * and rebind requests, never the view model.
   */
  @NonNull
  public final LayoutSelfConsumeHeaderBinding layoutHeader;

  /**
   * Bindable, so a change is reported to observers of the viewModel property; only setViewModel in
   * the implementation writes it.
   */
  @Bindable
  protected QuickPayViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks;
   * the three views arrive already resolved.
   */
  protected ActivitySelfConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LayoutSelfConsumeContentBinding layoutContent,
      LayoutSelfConsumeHeaderBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable QuickPayViewModel viewModel);

  @Nullable
  public QuickPayViewModel getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivitySelfConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelfConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfConsumeBinding>inflateInternal(inflater, R.layout.activity_self_consume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelfConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelfConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfConsumeBinding>inflateInternal(inflater, R.layout.activity_self_consume, null, false, component);
  }

  @NonNull
  public static ActivitySelfConsumeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelfConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for
    // R.layout.activity_self_consume.
    return (ActivitySelfConsumeBinding)bind(component, view, R.layout.activity_self_consume);
  }
}
