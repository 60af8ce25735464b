/*
 * Holds typed references to the views of the order-discount dialog layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.dialog_order_discount and hands its root to bind. bind finds each of the 34 required
 * children by id and passes them all to the private constructor. bind can also be called directly
 * on a tree built elsewhere, as long as its root is a FrameLayout holding every required child.
 * Instances share no state; each one only keeps the references it was built with.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * single view tree it was bound to; getting fresh views means calling bind or inflate again.
 */
public final class DialogOrderDiscountBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; bind casts the incoming view to this type, so a layout
   * whose top element is some other class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup cgReason;

  @NonNull
  public final RoundConstraintLayout clDiscountAmount;

  @NonNull
  public final RoundConstraintLayout clDiscountNum;

  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final AppCompatEditText etReason;

  /**
   * groupAmount and groupDiscount are ConstraintLayout Group helpers; visibility set on a Group
   * applies to every view it references in the layout, so one call can show or hide several views.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvDiscount;

  @NonNull
  public final NestedScrollView nsReason;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbDiscount;

  @NonNull
  public final RadioGroup rgDiscount;

  @NonNull
  public final AppCompatTextView tvAmountInput;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrentAmount;

  @NonNull
  public final AppCompatTextView tvCurrentDiscount;

  @NonNull
  public final AppCompatTextView tvCurrentDiscountLabel;

  @NonNull
  public final AppCompatTextView tvCurrentPriceLabel;

  @NonNull
  public final AppCompatTextView tvDiscountAmount;

  @NonNull
  public final AppCompatTextView tvDiscountAmountLabel;

  @NonNull
  public final AppCompatTextView tvDiscountHint;

  @NonNull
  public final AppCompatTextView tvDiscountInput;

  @NonNull
  public final RoundTextView tvDiscountInputUnit;

  @NonNull
  public final AppCompatTextView tvDiscountLabel;

  @NonNull
  public final AppCompatTextView tvDiscountRate;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSubtotalAfter;

  @NonNull
  public final AppCompatTextView tvSubtotalAfterLabel;

  @NonNull
  public final AppCompatTextView tvSubtotalBefore;

  @NonNull
  public final AppCompatTextView tvSubtotalBeforeLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvUnableDiscount1;

  @NonNull
  public final RoundTextView tvUnableDiscount2;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * has already checked every argument. Many parameters share the type AppCompatTextView, so
   * swapping two of them in the call from bind would still compile but would bind the wrong views.
   */
  private DialogOrderDiscountBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgReason,
      @NonNull RoundConstraintLayout clDiscountAmount,
      @NonNull RoundConstraintLayout clDiscountNum, @NonNull RoundConstraintLayout clLeft,
      @NonNull AppCompatEditText etReason, @NonNull Group groupAmount, @NonNull Group groupDiscount,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPadView npvDiscount,
      @NonNull NestedScrollView nsReason, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbDiscount, @NonNull RadioGroup rgDiscount,
      @NonNull AppCompatTextView tvAmountInput, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvCurrentAmount, @NonNull AppCompatTextView tvCurrentDiscount,
      @NonNull AppCompatTextView tvCurrentDiscountLabel,
      @NonNull AppCompatTextView tvCurrentPriceLabel, @NonNull AppCompatTextView tvDiscountAmount,
      @NonNull AppCompatTextView tvDiscountAmountLabel, @NonNull AppCompatTextView tvDiscountHint,
      @NonNull AppCompatTextView tvDiscountInput, @NonNull RoundTextView tvDiscountInputUnit,
      @NonNull AppCompatTextView tvDiscountLabel, @NonNull AppCompatTextView tvDiscountRate,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSubtotalAfter,
      @NonNull AppCompatTextView tvSubtotalAfterLabel, @NonNull AppCompatTextView tvSubtotalBefore,
      @NonNull AppCompatTextView tvSubtotalBeforeLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundTextView tvUnableDiscount1, @NonNull RoundTextView tvUnableDiscount2) {
    this.rootView = rootView;
    this.cgReason = cgReason;
    this.clDiscountAmount = clDiscountAmount;
    this.clDiscountNum = clDiscountNum;
    this.clLeft = clLeft;
    this.etReason = etReason;
    this.groupAmount = groupAmount;
    this.groupDiscount = groupDiscount;
    this.ivClose = ivClose;
    this.npvDiscount = npvDiscount;
    this.nsReason = nsReason;
    this.rbAmount = rbAmount;
    this.rbDiscount = rbDiscount;
    this.rgDiscount = rgDiscount;
    this.tvAmountInput = tvAmountInput;
    this.tvConfirm = tvConfirm;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvCurrentDiscount = tvCurrentDiscount;
    this.tvCurrentDiscountLabel = tvCurrentDiscountLabel;
    this.tvCurrentPriceLabel = tvCurrentPriceLabel;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountLabel = tvDiscountAmountLabel;
    this.tvDiscountHint = tvDiscountHint;
    this.tvDiscountInput = tvDiscountInput;
    this.tvDiscountInputUnit = tvDiscountInputUnit;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountRate = tvDiscountRate;
    this.tvReason = tvReason;
    this.tvSubtotalAfter = tvSubtotalAfter;
    this.tvSubtotalAfterLabel = tvSubtotalAfterLabel;
    this.tvSubtotalBefore = tvSubtotalBefore;
    this.tvSubtotalBeforeLabel = tvSubtotalBeforeLabel;
    this.tvTitle = tvTitle;
    this.tvUnableDiscount1 = tvUnableDiscount1;
    this.tvUnableDiscount2 = tvUnableDiscount2;
  }

  /**
   * Returns the same FrameLayout that bind received, on every call; this is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so layout_ attributes on its root element are not
   * resolved, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the explicit addView. Because addView runs before
    // bind, a bind failure leaves the root already attached to parent.
    View root = inflater.inflate(R.layout.dialog_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout's top-level FrameLayout, not one of its children,
   * because both the child searches and the final cast start from it.
   */
  @NonNull
  public static DialogOrderDiscountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block gives failure a single exit. Any null lookup breaks out with id still
    // holding that view's id, while success returns from inside the block, so reaching the lines
    // after it always means a view was missing.
    missingId: {
      id = R.id.cg_reason;
      // findChildViewById searches rootView's descendants, and the generic result is cast to the
      // declared type on assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException here, not the missing-view exception below.
      ChipGroup cgReason = ViewBindings.findChildViewById(rootView, id);
      if (cgReason == null) {
        break missingId;
      }

      id = R.id.cl_discount_amount;
      RoundConstraintLayout clDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountAmount == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing the
      // exception names the earliest in this sequence. For example, if both tv_confirm and
      // tv_title are absent, the message names tv_confirm.
      id = R.id.cl_discount_num;
      RoundConstraintLayout clDiscountNum = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountNum == null) {
        break missingId;
      }

      id = R.id.cl_left;
      RoundConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.group_amount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.npv_discount;
      NumberPadView npvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (npvDiscount == null) {
        break missingId;
      }

      id = R.id.ns_reason;
      NestedScrollView nsReason = ViewBindings.findChildViewById(rootView, id);
      if (nsReason == null) {
        break missingId;
      }

      id = R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rb_discount;
      RadioButton rbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rg_discount;
      RadioGroup rgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rgDiscount == null) {
        break missingId;
      }

      id = R.id.tv_amount_input;
      AppCompatTextView tvAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInput == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_amount;
      AppCompatTextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_discount;
      AppCompatTextView tvCurrentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_current_discount_label;
      AppCompatTextView tvCurrentDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_price_label;
      AppCompatTextView tvCurrentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      AppCompatTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_label;
      AppCompatTextView tvDiscountAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_hint;
      AppCompatTextView tvDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountHint == null) {
        break missingId;
      }

      id = R.id.tv_discount_input;
      AppCompatTextView tvDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInput == null) {
        break missingId;
      }

      id = R.id.tv_discount_input_unit;
      RoundTextView tvDiscountInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInputUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      AppCompatTextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      AppCompatTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_after;
      AppCompatTextView tvSubtotalAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAfter == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_after_label;
      AppCompatTextView tvSubtotalAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_before;
      AppCompatTextView tvSubtotalBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalBefore == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_before_label;
      AppCompatTextView tvSubtotalBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unable_discount_1;
      RoundTextView tvUnableDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_unable_discount_2;
      RoundTextView tvUnableDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableDiscount2 == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The FrameLayout cast is the last check, so a
      // complete layout with a different root class fails here after every lookup has run.
      return new DialogOrderDiscountBinding((FrameLayout) rootView, cgReason, clDiscountAmount,
          clDiscountNum, clLeft, etReason, groupAmount, groupDiscount, ivClose, npvDiscount,
          nsReason, rbAmount, rbDiscount, rgDiscount, tvAmountInput, tvConfirm, tvCurrentAmount,
          tvCurrentDiscount, tvCurrentDiscountLabel, tvCurrentPriceLabel, tvDiscountAmount,
          tvDiscountAmountLabel, tvDiscountHint, tvDiscountInput, tvDiscountInputUnit,
          tvDiscountLabel, tvDiscountRate, tvReason, tvSubtotalAfter, tvSubtotalAfterLabel,
          tvSubtotalBefore, tvSubtotalBeforeLabel, tvTitle, tvUnableDiscount1, tvUnableDiscount2);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. An absent
    // tv_confirm, for example, yields a name ending in id/tv_confirm, so the message can be read
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this throw, so a caller never receives a partly filled binding; a
    // caller that catches by type must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
