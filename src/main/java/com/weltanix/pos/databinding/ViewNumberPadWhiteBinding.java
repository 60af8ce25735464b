/*
 * Binds the white number pad layout to typed fields: a GridLayout root holding TextViews for
 * digits 0 to 9 and a decimal point, plus a ConstraintLayout delete key. Both inflate overloads
 * inflate R.layout.view_number_pad_white and pass the view to bind. bind looks up every child by
 * ID and only then builds the immutable binding through the private constructor. If any child is
 * absent, it throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ViewNumberPadWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in glContainer too.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final TextView btnNum0;

  @NonNull
  public final TextView btnNum1;

  @NonNull
  public final TextView btnNum2;

  @NonNull
  public final TextView btnNum3;

  @NonNull
  public final TextView btnNum4;

  @NonNull
  public final TextView btnNum5;

  @NonNull
  public final TextView btnNum6;

  @NonNull
  public final TextView btnNum7;

  @NonNull
  public final TextView btnNum8;

  @NonNull
  public final TextView btnNum9;

  @NonNull
  public final TextView btnNumPoint;

  /**
   * Not a child lookup: bind casts the root view itself, so this is always the same object as
   * getRoot().
   */
  @NonNull
  public final GridLayout glContainer;

  private ViewNumberPadWhiteBinding(@NonNull GridLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull TextView btnNum0, @NonNull TextView btnNum1,
      @NonNull TextView btnNum2, @NonNull TextView btnNum3, @NonNull TextView btnNum4,
      @NonNull TextView btnNum5, @NonNull TextView btnNum6, @NonNull TextView btnNum7,
      @NonNull TextView btnNum8, @NonNull TextView btnNum9, @NonNull TextView btnNumPoint,
      @NonNull GridLayout glContainer) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNum0 = btnNum0;
    this.btnNum1 = btnNum1;
    this.btnNum2 = btnNum2;
    this.btnNum3 = btnNum3;
    this.btnNum4 = btnNum4;
    this.btnNum5 = btnNum5;
    this.btnNum6 = btnNum6;
    this.btnNum7 = btnNum7;
    this.btnNum8 = btnNum8;
    this.btnNum9 = btnNum9;
    this.btnNumPoint = btnNumPoint;
    this.glContainer = glContainer;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards; passing parent still lets the
    // inflater create matching layout params. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_number_pad_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPadWhiteBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labeled block can name whichever
    // view was missing.
    int id;
    // Each break jumps past the constructor call to the throw below. Checks run delete, then 0 to
    // 9, then point, so if btn_num_3 and btn_num_point are both absent only btn_num_3 is reported.
    missingId: {
      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_num_0;
      TextView btnNum0 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum0 == null) {
        break missingId;
      }

      id = R.id.btn_num_1;
      TextView btnNum1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum1 == null) {
        break missingId;
      }

      id = R.id.btn_num_2;
      TextView btnNum2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum2 == null) {
        break missingId;
      }

      id = R.id.btn_num_3;
      TextView btnNum3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum3 == null) {
        break missingId;
      }

      id = R.id.btn_num_4;
      TextView btnNum4 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum4 == null) {
        break missingId;
      }

      id = R.id.btn_num_5;
      TextView btnNum5 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum5 == null) {
        break missingId;
      }

      id = R.id.btn_num_6;
      TextView btnNum6 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum6 == null) {
        break missingId;
      }

      id = R.id.btn_num_7;
      TextView btnNum7 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum7 == null) {
        break missingId;
      }

      id = R.id.btn_num_8;
      TextView btnNum8 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum8 == null) {
        break missingId;
      }

      id = R.id.btn_num_9;
      TextView btnNum9 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum9 == null) {
        break missingId;
      }

      id = R.id.btn_num_point;
      TextView btnNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnNumPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a GridLayout.
      GridLayout glContainer = (GridLayout) rootView;

      return new ViewNumberPadWhiteBinding((GridLayout) rootView, btnDelete, btnNum0, btnNum1,
          btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNumPoint,
          glContainer);
    }
    // Turns the numeric ID of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
