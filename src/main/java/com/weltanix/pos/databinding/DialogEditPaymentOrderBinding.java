/*
 * Declares the data-binding type for the payment-order editing dialog, with final view references
 * set once by the protected constructor. The static inflate methods build the views from
 * R.layout.dialog_edit_payment_order, and the bind methods wrap an existing tree. Both delegate to
 * ViewDataBinding, which returns the concrete subclass typed as this class.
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

public abstract class DialogEditPaymentOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dragView;

  /**
   * A Guideline is only a positioning reference inside a ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDragHint;

  @NonNull
  public final RecyclerView recyclerSubject;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPaymentOrderTitle;

  protected DialogEditPaymentOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dragView, Guideline guideline,
      AppCompatImageView ivClose, AppCompatImageView ivDragHint, RecyclerView recyclerSubject,
      RoundTextView tvCancel, RoundTextView tvConfirm, AppCompatTextView tvPaymentOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivDragHint = ivDragHint;
    this.recyclerSubject = recyclerSubject;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPaymentOrderTitle = tvPaymentOrderTitle;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; when it
   * is false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogEditPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here. inflateInternal returns the binding created for the
   * newly inflated root.
   */
  @Deprecated
  @NonNull
  public static DialogEditPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditPaymentOrderBinding>inflateInternal(inflater, R.layout.dialog_edit_payment_order, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the returned root is detached until a caller adds it somewhere.
   */
  @NonNull
  public static DialogEditPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditPaymentOrderBinding>inflateInternal(inflater, R.layout.dialog_edit_payment_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_edit_payment_order, using the default component.
   */
  public static DialogEditPaymentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the plain ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static DialogEditPaymentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditPaymentOrderBinding)bind(component, view, R.layout.dialog_edit_payment_order);
  }
}
