/*
 * Holds typed references to the views of the dialog_voucher_pay layout and offers static factories
 * that either inflate that layout or attach to an existing view tree. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in
 * ViewDataBinding.bind, so the concrete subclass registered for this layout is what callers get
 * back. The view fields are final and set once in the constructor, so they can be read straight
 * after inflation.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogVoucherPayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerSubject;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives each view already looked up by the subclass; the subclass must pass its bindings
   * array entries in exactly this parameter order.
   */
  protected DialogVoucherPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, Guideline guideline, AppCompatImageView ivClose,
      RecyclerView recyclerSubject, TextView tvAmount, RoundTextView tvCancel,
      RoundTextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.recyclerSubject = recyclerSubject;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVoucherPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, the usual entry point when no custom binding component
    // is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoucherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view with no parent, which the caller
    // must add somewhere itself.
    return ViewDataBinding.<DialogVoucherPayBinding>inflateInternal(inflater, R.layout.dialog_voucher_pay, null, false, component);
  }

  @NonNull
  public static DialogVoucherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoucherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoucherPayBinding>inflateInternal(inflater, R.layout.dialog_voucher_pay, root, attachToRoot, component);
  }

  public static DialogVoucherPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoucherPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogVoucherPayBinding)bind(component, view, R.layout.dialog_voucher_pay);
  }
}
