/*
 * Wraps the views of the dialog_supplement_payment layout as typed final fields: an amount area, a
 * NumberPadView, a RecyclerView, a confirm button, a close icon and a title. Inflating builds the
 * tree and passes its root to bind. Bind looks up all seven children and reports the first missing
 * one by name; otherwise it hands them to the private constructor. Apart from these references and
 * the root FrameLayout, the binding keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogSupplementPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clAmount;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvPayment;

  @NonNull
  public final RecyclerView recyclerPayment;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private DialogSupplementPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clAmount, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvPayment, @NonNull RecyclerView recyclerPayment,
      @NonNull AppCompatTextView tvAmount, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.ivClose = ivClose;
    this.npvPayment = npvPayment;
    this.recyclerPayment = recyclerPayment;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplementPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachToParent is honored by the
    // explicit addView below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_supplement_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since the constructor call casts it; a different root type
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogSupplementPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names the view that was not found. Checks
    // run in the order written, so only the first absent view is reported.
    missingId: {
      id = R.id.cl_amount;
      // findChildViewById searches only inside rootView, so IDs such as cl_amount, iv_close and
      // tv_title that other dialog layouts also use can only be satisfied by this tree's own
      // views.
      RoundConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.npv_payment;
      NumberPadView npvPayment = ViewBindings.findChildViewById(rootView, id);
      if (npvPayment == null) {
        break missingId;
      }

      id = R.id.recycler_payment;
      RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayment == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      return new DialogSupplementPaymentBinding((FrameLayout) rootView, clAmount, ivClose,
          npvPayment, recyclerPayment, tvAmount, tvConfirm, tvTitle);
    }
    // Converts the ID to its resource name, such as package:id/npv_payment, so the exception text
    // identifies the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
