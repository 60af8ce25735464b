/*
 * Gives typed access to the fragment_backstage layout, whose only referenced view is the
 * FrameLayout fragmentBusinessContainer, with static factories to inflate the layout or bind to an
 * existing view. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, always with R.layout.fragment_backstage.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class FragmentBackstageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentBusinessContainer;

  protected FragmentBackstageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentBusinessContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBusinessContainer = fragmentBusinessContainer;
  }

  @NonNull
  public static FragmentBackstageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root that the caller must add to a
    // parent itself.
    return ViewDataBinding.<FragmentBackstageBinding>inflateInternal(inflater, R.layout.fragment_backstage, null, false, component);
  }

  @NonNull
  public static FragmentBackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent so layout params come from it; attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackstageBinding>inflateInternal(inflater, R.layout.fragment_backstage, root, attachToRoot, component);
  }

  public static FragmentBackstageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackstageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (FragmentBackstageBinding)bind(component, view, R.layout.fragment_backstage);
  }
}
