/*
 * Binds the other-payment dialog layout, R.layout.dialog_other_payment, to six typed views plus
 * its FrameLayout root. inflate builds the tree and calls bind, which finds each child by id in
 * alphabetical order and constructs the binding only when all six are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class DialogOtherPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clAmount;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the app's NumberPadView, so bind throws ClassCastException if the layout puts a
   * different view class under npv_payment.
   */
  @NonNull
  public final NumberPadView npvPayment;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogOtherPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clAmount, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvPayment, @NonNull AppCompatTextView tvAmount,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.ivClose = ivClose;
    this.npvPayment = npvPayment;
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
  public static DialogOtherPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is attached before bind runs, so a
   * missing view still leaves it inside parent.
   */
  @NonNull
  public static DialogOtherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id holding the view just searched. For example, if
    // tv_amount is absent, cl_amount, iv_close and npv_payment match first, and the exception
    // names tv_amount.
    missingId: {
      id = R.id.cl_amount;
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

      // Reached only when all six lookups succeed; the cast fails if the layout's root is not a
      // FrameLayout.
      return new DialogOtherPaymentBinding((FrameLayout) rootView, clAmount, ivClose, npvPayment,
          tvAmount, tvConfirm, tvTitle);
    }
    // Converts the failing numeric id to its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
