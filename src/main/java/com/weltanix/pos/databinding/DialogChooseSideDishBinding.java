/*
 * Provides the six views of the side-dish choice dialog as final fields, plus static factories
 * that either inflate that layout or bind a view built from it. The factories without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding with the layout id, which creates the concrete binding that fills the fields
 * through the protected constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogChooseSideDishBinding extends ViewDataBinding {
  /**
   * A Guideline only serves as a positioning reference for other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager;
   * neither is set here.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes the views in this exact parameter order. Each field is set once and is
   * final afterwards.
   */
  protected DialogChooseSideDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView ivClose, RecyclerView recyclerGroup,
      RoundTextView tvCancel, RoundTextView tvConfirm, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.recyclerGroup = recyclerGroup;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and does not receive the new
   * view.
   */
  @NonNull
  public static DialogChooseSideDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseSideDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines both the view tree inflated and the binding type returned.
    return ViewDataBinding.<DialogChooseSideDishBinding>inflateInternal(inflater, R.layout.dialog_choose_side_dish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseSideDishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseSideDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the root view gets no container layout parameters.
    return ViewDataBinding.<DialogChooseSideDishBinding>inflateInternal(inflater, R.layout.dialog_choose_side_dish, null, false, component);
  }

  /**
   * Wraps a view already inflated from the side-dish layout instead of inflating a new one.
   */
  public static DialogChooseSideDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseSideDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view coming from the side-dish layout.
    return (DialogChooseSideDishBinding)bind(component, view, R.layout.dialog_choose_side_dish);
  }
}
