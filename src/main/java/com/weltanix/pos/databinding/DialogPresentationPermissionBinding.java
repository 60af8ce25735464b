/*
 * Holds typed references to the two round buttons and the content text of the
 * dialog_presentation_permission layout, and supplies static factories that inflate or bind that
 * layout through the data binding library. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads give the
 * layout id to ViewDataBinding, and a concrete subclass fills the three fields through the
 * protected constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogPresentationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Each view is stored as passed, without null checks, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected DialogPresentationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView tvCancel, RoundTextView tvConfirm,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogPresentationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPresentationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<DialogPresentationPermissionBinding>inflateInternal(inflater, R.layout.dialog_presentation_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPresentationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPresentationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is detached and gets no parent layout params.
    return ViewDataBinding.<DialogPresentationPermissionBinding>inflateInternal(inflater, R.layout.dialog_presentation_permission, null, false, component);
  }

  public static DialogPresentationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPresentationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_presentation_permission, the layout
    // id the lookup is keyed on.
    return (DialogPresentationPermissionBinding)bind(component, view, R.layout.dialog_presentation_permission);
  }
}
