/*
 * Binds the white big-number-pad layout to typed fields. inflate builds the view tree from
 * R.layout.view_big_number_pad_white and hands its root to bind. bind looks up each required child
 * by id and passes them all to the private constructor, so callers read views as fields instead of
 * searching the tree. No binding is created unless every lookup succeeds; otherwise bind throws
 * first. The root must be a GridLayout, and it is exposed both through getRoot and as
 * glNumContainer.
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
 * Instances come only from bind, so each public field is non-null and final for the life of the
 * binding; the tree is never re-checked after binding.
 */
public final class ViewBigNumberPadWhiteBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView btnBigNum0;

  @NonNull
  public final TextView btnBigNum1;

  /**
   * This key is bound as a ConstraintLayout rather than a TextView, so listeners and state go on
   * the container; btnBigNum20, btnBigNum50, btnBigNum100 and btnDelete are typed the same way.
   */
  @NonNull
  public final ConstraintLayout btnBigNum10;

  @NonNull
  public final ConstraintLayout btnBigNum100;

  @NonNull
  public final TextView btnBigNum2;

  @NonNull
  public final ConstraintLayout btnBigNum20;

  @NonNull
  public final TextView btnBigNum3;

  @NonNull
  public final TextView btnBigNum4;

  @NonNull
  public final TextView btnBigNum5;

  @NonNull
  public final ConstraintLayout btnBigNum50;

  @NonNull
  public final TextView btnBigNum6;

  @NonNull
  public final TextView btnBigNum7;

  @NonNull
  public final TextView btnBigNum8;

  @NonNull
  public final TextView btnBigNum9;

  @NonNull
  public final TextView btnBigNumPoint;

  @NonNull
  public final ConstraintLayout btnDelete;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same GridLayout.
   */
  @NonNull
  public final GridLayout glNumContainer;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv100Unit;

  @NonNull
  public final TextView tv10Unit;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv20Unit;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tv50Unit;

  /**
   * Reached only from bind, which has already null-checked every argument. Many neighbouring
   * parameters share a type, so a swapped argument in bind would still compile; the order there
   * must match this list exactly.
   */
  private ViewBigNumberPadWhiteBinding(@NonNull GridLayout rootView, @NonNull TextView btnBigNum0,
      @NonNull TextView btnBigNum1, @NonNull ConstraintLayout btnBigNum10,
      @NonNull ConstraintLayout btnBigNum100, @NonNull TextView btnBigNum2,
      @NonNull ConstraintLayout btnBigNum20, @NonNull TextView btnBigNum3,
      @NonNull TextView btnBigNum4, @NonNull TextView btnBigNum5,
      @NonNull ConstraintLayout btnBigNum50, @NonNull TextView btnBigNum6,
      @NonNull TextView btnBigNum7, @NonNull TextView btnBigNum8, @NonNull TextView btnBigNum9,
      @NonNull TextView btnBigNumPoint, @NonNull ConstraintLayout btnDelete,
      @NonNull GridLayout glNumContainer, @NonNull TextView tv10, @NonNull TextView tv100,
      @NonNull TextView tv100Unit, @NonNull TextView tv10Unit, @NonNull TextView tv20,
      @NonNull TextView tv20Unit, @NonNull TextView tv50, @NonNull TextView tv50Unit) {
    this.rootView = rootView;
    this.btnBigNum0 = btnBigNum0;
    this.btnBigNum1 = btnBigNum1;
    this.btnBigNum10 = btnBigNum10;
    this.btnBigNum100 = btnBigNum100;
    this.btnBigNum2 = btnBigNum2;
    this.btnBigNum20 = btnBigNum20;
    this.btnBigNum3 = btnBigNum3;
    this.btnBigNum4 = btnBigNum4;
    this.btnBigNum5 = btnBigNum5;
    this.btnBigNum50 = btnBigNum50;
    this.btnBigNum6 = btnBigNum6;
    this.btnBigNum7 = btnBigNum7;
    this.btnBigNum8 = btnBigNum8;
    this.btnBigNum9 = btnBigNum9;
    this.btnBigNumPoint = btnBigNumPoint;
    this.btnDelete = btnDelete;
    this.glNumContainer = glNumContainer;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv100Unit = tv100Unit;
    this.tv10Unit = tv10Unit;
    this.tv20 = tv20;
    this.tv20Unit = tv20Unit;
    this.tv50 = tv50;
    this.tv50Unit = tv50Unit;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. With attachToRoot true, inflate would return the
    // parent, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.view_big_number_pad_white, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigNumberPadWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the throw below, with id still holding the failed
    // lookup. For example, if btn_big_num_0 is found but btn_big_num_1 is not, the block exits at
    // the second check, no later views are searched, and the message names btn_big_num_1.
    missingId: {
      id = R.id.btn_big_num_0;
      // findChildViewById searches below the root by id, and its result type comes from the local
      // variable. A view of the wrong class under this id therefore fails with ClassCastException,
      // not the missing-view error.
      TextView btnBigNum0 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum0 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_1;
      TextView btnBigNum1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum1 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_10;
      ConstraintLayout btnBigNum10 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum10 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_100;
      ConstraintLayout btnBigNum100 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum100 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_2;
      TextView btnBigNum2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum2 == null) {
        break missingId;
      }

      id = R.id.btn_big_num_20;
      ConstraintLayout btnBigNum20 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum20 == null) {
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

      id = R.id.btn_big_num_50;
      ConstraintLayout btnBigNum50 = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNum50 == null) {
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

      id = R.id.btn_big_num_point;
      TextView btnBigNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnBigNumPoint == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is cast, not searched. This cast sits after the btn lookups and before the tv
      // ones, so a non-GridLayout root whose btn views are all present throws ClassCastException
      // here.
      GridLayout glNumContainer = (GridLayout) rootView;

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_100_unit;
      TextView tv100Unit = ViewBindings.findChildViewById(rootView, id);
      if (tv100Unit == null) {
        break missingId;
      }

      id = R.id.tv_10_unit;
      TextView tv10Unit = ViewBindings.findChildViewById(rootView, id);
      if (tv10Unit == null) {
        break missingId;
      }

      id = R.id.tv_20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_20_unit;
      TextView tv20Unit = ViewBindings.findChildViewById(rootView, id);
      if (tv20Unit == null) {
        break missingId;
      }

      id = R.id.tv_50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv_50_unit;
      TextView tv50Unit = ViewBindings.findChildViewById(rootView, id);
      if (tv50Unit == null) {
        break missingId;
      }

      return new ViewBigNumberPadWhiteBinding((GridLayout) rootView, btnBigNum0, btnBigNum1,
          btnBigNum10, btnBigNum100, btnBigNum2, btnBigNum20, btnBigNum3, btnBigNum4, btnBigNum5,
          btnBigNum50, btnBigNum6, btnBigNum7, btnBigNum8, btnBigNum9, btnBigNumPoint, btnDelete,
          glNumContainer, tv10, tv100, tv100Unit, tv10Unit, tv20, tv20Unit, tv50, tv50Unit);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
