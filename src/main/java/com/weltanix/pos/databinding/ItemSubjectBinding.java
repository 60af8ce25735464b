/*
 * Inflates or attaches item_subject and gives callers its logo image and name text, plus an int
 * logoBg variable whose setter the subclass implements. Overloads without a component fetch the
 * default one and forward it to a deprecated overload, and only that overload names the layout.
 * Callers set the name directly on tvSubjectName. They set the logo through setLogoBg, which
 * schedules the image update instead of applying it at once.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * Binding for item_subject: a payment subject button, its logo bound from logo_bg.
 */
public abstract class ItemSubjectBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped view array; the subclass hands its value to bindSrc.
   */
  @NonNull
  public final AppCompatImageView ivSubjectLogo;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  @Bindable
  protected int mLogoBg;

  protected ItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivSubjectLogo, AppCompatTextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubjectLogo = ivSubjectLogo;
    this.tvSubjectName = tvSubjectName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setLogoBg(int logoBg);

  /**
   * Returns the stored value, even when the image has not been updated yet.
   */
  public int getLogoBg() {
    return mLogoBg;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, null, false, component);
  }

  /**
   * The view must be the root of an item_subject layout.
   */
  public static ItemSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubjectBinding)bind(component, view, R.layout.item_subject);
  }
}
