/*
 * View binding for the dialog_logout layout: it holds a FrameLayout root and five child views,
 * including a Guideline, found by id. inflate inflates without attaching, attaches to parent
 * itself if asked, and passes the view to bind. bind checks the children in order and throws
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding through
 * the private constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogLogoutBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot.
   */
  @NonNull private final FrameLayout rootView;

  /** {@code Guideline} with ID {@code R.id.guideline} */
  @NonNull public final Guideline guideline;

  /** {@code AppCompatImageView} with ID {@code R.id.iv_close} */
  @NonNull public final AppCompatImageView ivClose;

  /** {@code RoundTextView} with ID {@code R.id.tv_cancel} */
  @NonNull public final RoundTextView tvCancel;

  /** {@code RoundTextView} with ID {@code R.id.tv_confirm} */
  @NonNull public final RoundTextView tvConfirm;

  /** {@code AppCompatTextView} with ID {@code R.id.tv_title} */
  @NonNull public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind once all five lookups returned a view.
   */
  private DialogLogoutBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new DialogLogoutBinding((FrameLayout) rootView, guideline, ivClose, tvCancel,
          tvConfirm, tvTitle);
    }
    // Converts the numeric id of the first view not found into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
