/*
 * Holds the nine views of the dialog for choosing between practice and dish, as final fields, and
 * offers static inflate and bind entry points for that layout. Every entry point ends in
 * ViewDataBinding with the layout id. Overloads without a component substitute DataBindingUtil's
 * default. The concrete subclass finds the views and passes them through the protected constructor
 * in a fixed parameter order.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogChoosePracticeDishBinding extends ViewDataBinding {
  /**
   * Positions other views in the ConstraintLayout; it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RadioButton rbDish;

  @NonNull
  public final RadioButton rbPractice;

  /**
   * No adapter or layout manager is assigned here, so the RecyclerView shows nothing until the
   * caller provides them.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  /**
   * An Android RadioGroup allows at most one of its RadioButton children to be checked at a time.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * Each field is assigned exactly once from the views the subclass has located. The parameter
   * order here must match the order of the subclass's casts.
   */
  protected DialogChoosePracticeDishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatImageView ivClose,
      AppCompatImageView ivEmpty, RadioButton rbDish, RadioButton rbPractice,
      RecyclerView recyclerGroup, RadioGroup rgGroup, RoundTextView tvCancel,
      RoundTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.rbDish = rbDish;
    this.rbPractice = rbPractice;
    this.recyclerGroup = recyclerGroup;
    this.rgGroup = rgGroup;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only contributes layout
   * parameters.
   */
  @NonNull
  public static DialogChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which concrete binding to
    // create.
    return ViewDataBinding.<DialogChoosePracticeDishBinding>inflateInternal(inflater, R.layout.dialog_choose_practice_dish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new root is not added to any container.
    return ViewDataBinding.<DialogChoosePracticeDishBinding>inflateInternal(inflater, R.layout.dialog_choose_practice_dish, null, false, component);
  }

  /**
   * Wraps an existing view from the dialog layout instead of inflating a new one.
   */
  public static DialogChoosePracticeDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePracticeDishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the view coming from the choose-practice-dish layout.
    return (DialogChoosePracticeDishBinding)bind(component, view, R.layout.dialog_choose_practice_dish);
  }
}
