/*
 * Binds the login keyboard layout. inflate creates R.layout.view_keyboard_login and passes its
 * root to bind, which resolves the digit keys plus the clear, delete, double-zero and enter keys
 * by id. Only a fully resolved tree yields an instance; otherwise bind throws naming the first
 * absent id. The root doubles as glNumContainer and must be a GridLayout.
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

/**
 * Each field is non-null and final, because bind constructs the object only after every lookup has
 * passed.
 */
public final class ViewKeyboardLoginBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView btnBigNum0;

  @NonNull
  public final TextView btnBigNum1;

  @NonNull
  public final TextView btnBigNum2;

  @NonNull
  public final TextView btnBigNum3;

  @NonNull
  public final TextView btnBigNum4;

  @NonNull
  public final TextView btnBigNum5;

  @NonNull
  public final TextView btnBigNum6;

  @NonNull
  public final TextView btnBigNum7;

  @NonNull
  public final TextView btnBigNum8;

  @NonNull
  public final TextView btnBigNum9;

  @NonNull
  public final TextView btnClear;

  /**
   * This is the only key bound as a ConstraintLayout; the rest are TextViews, so code treating the
   * keys uniformly must not cast btnDelete to TextView.
   */
  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final TextView btnDoubleZero;

  @NonNull
  public final TextView btnEnter;

  /**
   * Holds the root itself, the same GridLayout that getRoot returns.
   */
  @NonNull
  public final GridLayout glNumContainer;

  /**
   * Only bind calls this, passing every view in this exact order; the many TextView parameters
   * mean a misordered call still compiles.
   */
  private ViewKeyboardLoginBinding(@NonNull GridLayout rootView, @NonNull TextView btnBigNum0,
      @NonNull TextView btnBigNum1, @NonNull TextView btnBigNum2, @NonNull TextView btnBigNum3,
      @NonNull TextView btnBigNum4, @NonNull TextView btnBigNum5, @NonNull TextView btnBigNum6,
      @NonNull TextView btnBigNum7, @NonNull TextView btnBigNum8, @NonNull TextView btnBigNum9,
      @NonNull TextView btnClear, @NonNull ConstraintLayout btnDelete,
      @NonNull TextView btnDoubleZero, @NonNull TextView btnEnter,
      @NonNull GridLayout glNumContainer) {
    this.rootView = rootView;
    this.btnBigNum0 = btnBigNum0;
    this.btnBigNum1 = btnBigNum1;
    this.btnBigNum2 = btnBigNum2;
    this.btnBigNum3 = btnBigNum3;
    this.btnBigNum4 = btnBigNum4;
    this.btnBigNum5 = btnBigNum5;
    this.btnBigNum6 = btnBigNum6;
    this.btnBigNum7 = btnBigNum7;
    this.btnBigNum8 = btnBigNum8;
    this.btnBigNum9 = btnBigNum9;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnDoubleZero = btnDoubleZero;
    this.btnEnter = btnEnter;
    this.glNumContainer = glNumContainer;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-typed layout params. It
    // also keeps the inflated root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.view_keyboard_login, parent, false);
    // Requires a non-null parent when true; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id; for example, a tree lacking
    // btn_enter passes the thirteen earlier checks and then jumps to the throw with
    // R.id.btn_enter.
    missingId: {
      id = R.id.btn_big_num_0;
      TextView btnBigNum0 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum0 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_1;
      TextView btnBigNum1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum1 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_2;
      TextView btnBigNum2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum2 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_3;
      TextView btnBigNum3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum3 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_4;
      TextView btnBigNum4 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum4 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_5;
      TextView btnBigNum5 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum5 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_6;
      TextView btnBigNum6 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum6 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_7;
      TextView btnBigNum7 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum7 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_8;
      TextView btnBigNum8 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum8 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_9;
      TextView btnBigNum9 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum9 == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_double_zero;
      TextView btnDoubleZero = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleZero == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Done only after all lookups have succeeded, so a root that is not a GridLayout surfaces as
      // ClassCastException rather than a missing-view error.
      GridLayout glNumContainer = (GridLayout) rootView;

      return new ViewKeyboardLoginBinding((GridLayout) rootView, btnBigNum0, btnBigNum1, btnBigNum2,
          btnBigNum3, btnBigNum4, btnBigNum5, btnBigNum6, btnBigNum7, btnBigNum8, btnBigNum9,
          btnClear, btnDelete, btnDoubleZero, btnEnter, glNumContainer);
    }
    // The resource name of the id left by the failed step forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
