/*
 * Binds the white letter-and-number pad layout: digits, letter keys A to D, a point key and a
 * delete key. inflate creates R.layout.view_letter_number_pad_white and hands its root to bind.
 * bind checks each id in turn and builds the binding only if all are present, otherwise throwing
 * with the first missing id. The root is a GridLayout exposed both by getRoot and as glContainer.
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
 * Fields are final and non-null because only bind, after checking every view, calls the private
 * constructor.
 */
public final class ViewLetterNumberPadWhiteBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Bound as a ConstraintLayout, unlike every other key here, so it cannot be handled through the
   * same TextView calls as the digit and letter keys.
   */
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
  public final TextView btnNumA;

  @NonNull
  public final TextView btnNumB;

  @NonNull
  public final TextView btnNumC;

  @NonNull
  public final TextView btnNumD;

  @NonNull
  public final TextView btnNumPoint;

  /**
   * Named glContainer here, not glNumContainer as in the other pads; it is the root itself, the
   * same object as getRoot.
   */
  @NonNull
  public final GridLayout glContainer;

  /**
   * bind supplies the arguments in exactly this order, and since most are TextViews a swapped pair
   * would compile unnoticed.
   */
  private ViewLetterNumberPadWhiteBinding(@NonNull GridLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull TextView btnNum0, @NonNull TextView btnNum1,
      @NonNull TextView btnNum2, @NonNull TextView btnNum3, @NonNull TextView btnNum4,
      @NonNull TextView btnNum5, @NonNull TextView btnNum6, @NonNull TextView btnNum7,
      @NonNull TextView btnNum8, @NonNull TextView btnNum9, @NonNull TextView btnNumA,
      @NonNull TextView btnNumB, @NonNull TextView btnNumC, @NonNull TextView btnNumD,
      @NonNull TextView btnNumPoint, @NonNull GridLayout glContainer) {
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
    this.btnNumA = btnNumA;
    this.btnNumB = btnNumB;
    this.btnNumC = btnNumC;
    this.btnNumD = btnNumD;
    this.btnNumPoint = btnNumPoint;
    this.glContainer = glContainer;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLetterNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLetterNumberPadWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, without attaching, keeps the inflated root as the
    // return value so bind gets the GridLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_letter_number_pad_white, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLetterNumberPadWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run from btnDelete to btnNumPoint and stop at the first null, with id still holding
    // that view's id. For example, if btn_num_a is absent, ten views have already passed, and the
    // throw below reports btn_num_a without searching for b, c, d or point.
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

      // The letter keys are ordinary TextViews, resolved and null-checked the same way as the
      // digits.
      id = R.id.btn_num_a;
      TextView btnNumA = ViewBindings.findChildViewById(rootView, id);
      if (btnNumA == null) {
        break missingId;
      }

      id = R.id.btn_num_b;
      TextView btnNumB = ViewBindings.findChildViewById(rootView, id);
      if (btnNumB == null) {
        break missingId;
      }

      id = R.id.btn_num_c;
      TextView btnNumC = ViewBindings.findChildViewById(rootView, id);
      if (btnNumC == null) {
        break missingId;
      }

      id = R.id.btn_num_d;
      TextView btnNumD = ViewBindings.findChildViewById(rootView, id);
      if (btnNumD == null) {
        break missingId;
      }

      id = R.id.btn_num_point;
      TextView btnNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnNumPoint == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a GridLayout fails with
      // ClassCastException only once all children were found.
      GridLayout glContainer = (GridLayout) rootView;

      return new ViewLetterNumberPadWhiteBinding((GridLayout) rootView, btnDelete, btnNum0,
          btnNum1, btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNumA,
          btnNumB, btnNumC, btnNumD, btnNumPoint, glContainer);
    }
    // id here is the first failed lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
