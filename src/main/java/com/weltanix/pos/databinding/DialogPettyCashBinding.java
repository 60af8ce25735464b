/*
 * Binds the dialog_petty_cash layout to a plain view binding: inflate builds the view tree, and
 * bind looks up seven required child views by id, failing at once if any is absent. The result
 * holds the root FrameLayout and typed references to the amount container, close icon, number pad,
 * amount text, title and two round buttons. Unlike the data-binding classes, it keeps no dirty
 * state and takes no variables; each bind call performs a fresh lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogPettyCashBinding implements ViewBinding {
  /**
   * The field is private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clAmount;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npv;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPettyCashBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clAmount, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npv, @NonNull AppCompatTextView tvAmount,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.ivClose = ivClose;
    this.npv = npv;
    this.tvAmount = tvAmount;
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
  public static DialogPettyCashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, because inflate with true
    // returns the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_petty_cash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPettyCashBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out to the throw below, so reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.cl_amount;
      // findChildViewById searches the descendants of rootView. A view with the right id but the
      // wrong class fails with ClassCastException here instead of taking the missing path.
      RoundConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.npv;
      NumberPadView npv = ViewBindings.findChildViewById(rootView, id);
      if (npv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogPettyCashBinding((FrameLayout) rootView, clAmount, ivClose, npv, tvAmount,
          tvCancel, tvConfirm, tvTitle);
    }
    // For example, if tv_amount is absent, id still holds R.id.tv_amount, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
