/*
 * Binds the verify-password layout: a ConstraintLayout root holding six AppCompatTextViews,
 * tvVerifyOne through tvVerifySix, with the fourth named tvVerifyFor. inflate uses
 * R.layout.view_verify_password and hands the view to bind. bind finds each child by ID and throws
 * a NullPointerException naming the first missing one rather than returning a partial binding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ViewVerifyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVerifyFive;

  @NonNull
  public final AppCompatTextView tvVerifyFor;

  @NonNull
  public final AppCompatTextView tvVerifyOne;

  @NonNull
  public final AppCompatTextView tvVerifySix;

  @NonNull
  public final AppCompatTextView tvVerifyThree;

  @NonNull
  public final AppCompatTextView tvVerifyTwo;

  private ViewVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvVerifyFive, @NonNull AppCompatTextView tvVerifyFor,
      @NonNull AppCompatTextView tvVerifyOne, @NonNull AppCompatTextView tvVerifySix,
      @NonNull AppCompatTextView tvVerifyThree, @NonNull AppCompatTextView tvVerifyTwo) {
    this.rootView = rootView;
    this.tvVerifyFive = tvVerifyFive;
    this.tvVerifyFor = tvVerifyFor;
    this.tvVerifyOne = tvVerifyOne;
    this.tvVerifySix = tvVerifySix;
    this.tvVerifyThree = tvVerifyThree;
    this.tvVerifyTwo = tvVerifyTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyPasswordBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the message after the block can name it.
    int id;
    // Lookups run in alphabetical ID order (five, for, one, six, three, two), not numeric order.
    // If tv_verify_one and tv_verify_two are both missing, only tv_verify_one is named in the
    // exception.
    missingId: {
      id = R.id.tv_verify_five;
      AppCompatTextView tvVerifyFive = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyFive == null) {
        break missingId;
      }

      id = R.id.tv_verify_for;
      AppCompatTextView tvVerifyFor = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyFor == null) {
        break missingId;
      }

      id = R.id.tv_verify_one;
      AppCompatTextView tvVerifyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOne == null) {
        break missingId;
      }

      id = R.id.tv_verify_six;
      AppCompatTextView tvVerifySix = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySix == null) {
        break missingId;
      }

      id = R.id.tv_verify_three;
      AppCompatTextView tvVerifyThree = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThree == null) {
        break missingId;
      }

      id = R.id.tv_verify_two;
      AppCompatTextView tvVerifyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; unlike the number pad
      // binding, the root is not also exposed as a separate public field.
      return new ViewVerifyPasswordBinding((ConstraintLayout) rootView, tvVerifyFive, tvVerifyFor,
          tvVerifyOne, tvVerifySix, tvVerifyThree, tvVerifyTwo);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
