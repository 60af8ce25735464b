/*
 * Inflates or attaches item_subject_self_consume, a subject button of the self-consume page. It
 * gives callers the logo image and name text, plus an int logoBg variable whose setter the
 * subclass implements. Overloads without a component fetch the default one and forward it to a
 * deprecated overload, and only that overload names the layout. The name is set directly on
 * tvSubjectName; the logo goes through setLogoBg and is applied on the next rebind pass.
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
 * Binding for item_subject_self_consume: a payment subject button of the self-consume page, its logo bound from logo_bg.
 */
public abstract class ItemSubjectSelfConsumeBinding extends ViewDataBinding {
  /**
   * Mapped from slot 1; the subclass passes logoBg to bindSrc for this view.
   */
  @NonNull
  public final AppCompatImageView ivSubjectLogo;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  /**
   * Holds the last value given to setLogoBg, or 0 before any call; it may run ahead of what the
   * image currently shows.
   */
  @Bindable
  protected int mLogoBg;

  protected ItemSubjectSelfConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivSubjectLogo, AppCompatTextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubjectLogo = ivSubjectLogo;
    this.tvSubjectName = tvSubjectName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind instead of updating the
   * image immediately.
   */
  public abstract void setLogoBg(int logoBg);

  public int getLogoBg() {
    return mLogoBg;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemSubjectSelfConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectSelfConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectSelfConsumeBinding>inflateInternal(inflater, R.layout.item_subject_self_consume, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ItemSubjectSelfConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectSelfConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectSelfConsumeBinding>inflateInternal(inflater, R.layout.item_subject_self_consume, null, false, component);
  }

  /**
   * The view must be the root of an item_subject_self_consume layout.
   */
  public static ItemSubjectSelfConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectSelfConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubjectSelfConsumeBinding)bind(component, view, R.layout.item_subject_self_consume);
  }
}
