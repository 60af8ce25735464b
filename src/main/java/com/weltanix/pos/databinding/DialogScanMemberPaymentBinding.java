/*
 * Holds the list and the close button of the scan member payment dialog and offers the ways to get
 * a binding for its layout. The inflate overloads without a component fill in the default
 * DataBindingComponent, and all of them call inflateInternal with
 * R.layout.dialog_scan_member_payment. bind wraps a view already inflated from that layout. The
 * layout's subclass passes both views through the protected constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for dialog_scan_member_payment: the payment-step list and the close button, with no bindable variables.
 */
public abstract class DialogScanMemberPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvClose;

  protected DialogScanMemberPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RoundTextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogScanMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent at once. With a null parent,
    // LayoutInflater ignores the flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanMemberPaymentBinding>inflateInternal(inflater, R.layout.dialog_scan_member_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<DialogScanMemberPaymentBinding>inflateInternal(inflater, R.layout.dialog_scan_member_payment, null, false, component);
  }

  public static DialogScanMemberPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanMemberPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when it has one, and otherwise creates one.
    return (DialogScanMemberPaymentBinding)bind(component, view, R.layout.dialog_scan_member_payment);
  }
}
