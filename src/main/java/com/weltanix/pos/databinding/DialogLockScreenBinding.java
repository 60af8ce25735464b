/*
 * View binding for the dialog_lock_screen layout: it holds a FrameLayout root and seven child
 * views found by id. inflate always inflates without attaching, adds the result to parent itself
 * when asked, and hands it to bind. bind looks up each required child in a fixed order and, at the
 * first one not found, throws NullPointerException naming that id. Instances come only from bind,
 * since the constructor is private.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogLockScreenBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  /** {@code AppCompatEditText} with ID {@code R.id.et_password} */
  @NonNull public final AppCompatEditText etPassword;

  /** {@code AppCompatImageView} with ID {@code R.id.iv_header} */
  @NonNull public final AppCompatImageView ivHeader;

  /** {@code AppCompatCheckBox} with ID {@code R.id.iv_password} */
  @NonNull public final AppCompatCheckBox ivPassword;

  /** {@code View} with ID {@code R.id.split} */
  @NonNull public final View split;

  /** {@code AppCompatTextView} with ID {@code R.id.tv_account} */
  @NonNull public final AppCompatTextView tvAccount;

  /** {@code RoundTextView} with ID {@code R.id.tv_confirm} */
  @NonNull public final RoundTextView tvConfirm;

  /** {@code AppCompatTextView} with ID {@code R.id.tv_name} */
  @NonNull public final AppCompatTextView tvName;

  /**
   * Only bind calls this, and only after every child lookup succeeded, so no field is null.
   */
  private DialogLockScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatCheckBox ivPassword, @NonNull View split,
      @NonNull AppCompatTextView tvAccount, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivHeader = ivHeader;
    this.ivPassword = ivPassword;
    this.split = split;
    this.tvAccount = tvAccount;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root itself comes back rather than parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_lock_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; success returns from inside the block.
    missingId: {
      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_password;
      AppCompatCheckBox ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new DialogLockScreenBinding((FrameLayout) rootView, etPassword, ivHeader, ivPassword,
          split, tvAccount, tvConfirm, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
