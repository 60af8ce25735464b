/*
 * Gives typed, final access to the seven views of the choose-practice dialog layout and static
 * ways to obtain them. inflate builds a new view tree from the layout, while bind wraps a tree
 * that already exists. Both go through ViewDataBinding with the same layout id. Each overload
 * without a component uses DataBindingUtil's default. The concrete subclass locates the views and
 * passes them through the protected constructor, and the fields are never reassigned afterwards.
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

public abstract class DialogChoosePracticeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Nothing here sets an adapter or layout manager. A RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPracticeTitle;

  /**
   * Takes the views in a fixed order that the concrete subclass must match when it passes the
   * slots from its bindings array.
   */
  protected DialogChoosePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView ivClose, RecyclerView recyclerGroup,
      AppCompatTextView tvAmount, RoundTextView tvCancel, RoundTextView tvConfirm,
      AppCompatTextView tvPracticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.recyclerGroup = recyclerGroup;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPracticeTitle = tvPracticeTitle;
  }

  /**
   * Uses DataBindingUtil's default component. If attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogChoosePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the concrete binding for this layout.
    return ViewDataBinding.<DialogChoosePracticeBinding>inflateInternal(inflater, R.layout.dialog_choose_practice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoosePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<DialogChoosePracticeBinding>inflateInternal(inflater, R.layout.dialog_choose_practice, null, false, component);
  }

  /**
   * Wraps a view already inflated from the choose-practice layout instead of inflating a new one.
   */
  public static DialogChoosePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view coming from the choose-practice layout.
    return (DialogChoosePracticeBinding)bind(component, view, R.layout.dialog_choose_practice);
  }
}
