/*
 * Wraps the exit-app dialog layout with plain view binding rather than data binding. bind looks up
 * a guideline and the cancel and confirm buttons by id under the given root and keeps them in
 * final fields. inflate builds the tree from R.layout.dialog_exit_app and then calls bind, and
 * getRoot returns the FrameLayout root. A missing view stops binding with an exception that names
 * that view.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  private DialogExitAppBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false because an attaching inflate would return parent rather
    // than the new root, and bind needs the new root. The tree is added to parent afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a view is missing and the block is left early, id
    // still holds that view's id, and the lookups stop at the first view that is missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast, so a root view that is not a FrameLayout throws ClassCastException here.
      return new DialogExitAppBinding((FrameLayout) rootView, guideline, tvCancel, tvConfirm);
    }
    // The message uses the full resource name, for example "com.weltanix.pos:id/tv_cancel", not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
