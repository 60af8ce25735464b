/*
 * Gives typed access to the dialog_goods_discount layout: a FrameLayout root plus 33 descendant
 * views held in final, non-null fields. Those views include radio buttons, a chip group, two
 * ConstraintLayout groups, a NumberPadView and many text views. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each id under that root and only then calls the
 * private constructor, so an instance exists only when every lookup succeeded. A missing view ends
 * binding with a NullPointerException naming its id instead of leaving a field null. Beyond these
 * references the class holds no state.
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
 * Final with a private constructor, so the only ways to get an instance are bind and the two
 * inflate methods, all of which run the same lookups.
 */
public final class DialogGoodsDiscountBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it, and every public field below
   * refers to one of its descendants.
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
   * groupAmount and groupDiscount are ConstraintLayout Groups: setting a Group's visibility
   * applies it to each view the Group references, so one call can show or hide a whole set of
   * views; which views each covers is set in the layout.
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
  public final AppCompatTextView tvCurrentDiscount;

  @NonNull
  public final AppCompatTextView tvCurrentDiscountLabel;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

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
  public final AppCompatTextView tvGoodsName;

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

  /**
   * Only stores the references and performs no lookups or null checks, so the NonNull guarantee
   * depends on bind. Many parameters share the type AppCompatTextView, so the argument order in
   * bind must match this list exactly; a swapped pair would still compile and wire the wrong view.
   */
  private DialogGoodsDiscountBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgReason,
      @NonNull RoundConstraintLayout clDiscountAmount,
      @NonNull RoundConstraintLayout clDiscountNum, @NonNull RoundConstraintLayout clLeft,
      @NonNull AppCompatEditText etReason, @NonNull Group groupAmount, @NonNull Group groupDiscount,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPadView npvDiscount,
      @NonNull NestedScrollView nsReason, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbDiscount, @NonNull RadioGroup rgDiscount,
      @NonNull AppCompatTextView tvAmountInput, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvCurrentDiscount,
      @NonNull AppCompatTextView tvCurrentDiscountLabel,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvCurrentPriceLabel,
      @NonNull AppCompatTextView tvDiscountAmount,
      @NonNull AppCompatTextView tvDiscountAmountLabel,
      @NonNull AppCompatTextView tvDiscountHint, @NonNull AppCompatTextView tvDiscountInput,
      @NonNull RoundTextView tvDiscountInputUnit, @NonNull AppCompatTextView tvDiscountLabel,
      @NonNull AppCompatTextView tvDiscountRate, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSubtotalAfter,
      @NonNull AppCompatTextView tvSubtotalAfterLabel,
      @NonNull AppCompatTextView tvSubtotalBefore,
      @NonNull AppCompatTextView tvSubtotalBeforeLabel, @NonNull AppCompatTextView tvTitle) {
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
    this.tvCurrentDiscount = tvCurrentDiscount;
    this.tvCurrentDiscountLabel = tvCurrentDiscountLabel;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLabel = tvCurrentPriceLabel;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountLabel = tvDiscountAmountLabel;
    this.tvDiscountHint = tvDiscountHint;
    this.tvDiscountInput = tvDiscountInput;
    this.tvDiscountInputUnit = tvDiscountInputUnit;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountRate = tvDiscountRate;
    this.tvGoodsName = tvGoodsName;
    this.tvReason = tvReason;
    this.tvSubtotalAfter = tvSubtotalAfter;
    this.tvSubtotalAfterLabel = tvSubtotalAfterLabel;
    this.tvSubtotalBefore = tvSubtotalBefore;
    this.tvSubtotalBeforeLabel = tvSubtotalBeforeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root; callers put this view on screen, while the public fields give
    // direct access to views inside it.
    return rootView;
  }

  @NonNull
  public static DialogGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot() into a hierarchy
    // itself; with no parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent, if given, only supplies
    // LayoutParams for the root, and the explicit addView below keeps the returned View equal to
    // the layout root; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_goods_discount, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so freshly inflated roots and externally supplied roots go
    // through the same missing-view check.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a FrameLayout, or the cast before construction throws
   * ClassCastException. The required ids must also sit below it, because findChildViewById
   * searches the root's descendants and never matches the root itself. A view with a required id
   * but a different type also fails: the generic lookup casts unchecked, and the assignment to the
   * typed local throws ClassCastException.
   */
  @NonNull
  public static DialogGoodsDiscountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed.
    // Lookups run in alphabetical id order, which decides the report when several are missing:
    // with both et_reason and tv_title absent, the break happens at et_reason and tv_title is
    // never looked up.
    missingId: {
      id = R.id.cg_reason;
      ChipGroup cgReason = ViewBindings.findChildViewById(rootView, id);
      if (cgReason == null) {
        break missingId;
      }

      id = R.id.cl_discount_amount;
      RoundConstraintLayout clDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountAmount == null) {
        break missingId;
      }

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

      id = R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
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

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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

      // Reached only after all 33 lookups returned non-null, which is what makes the NonNull field
      // annotations hold; the arguments follow the constructor's parameter order one for one.
      return new DialogGoodsDiscountBinding((FrameLayout) rootView, cgReason, clDiscountAmount,
          clDiscountNum, clLeft, etReason, groupAmount, groupDiscount, ivClose, npvDiscount,
          nsReason, rbAmount, rbDiscount, rgDiscount, tvAmountInput, tvConfirm, tvCurrentDiscount,
          tvCurrentDiscountLabel, tvCurrentPrice, tvCurrentPriceLabel, tvDiscountAmount,
          tvDiscountAmountLabel, tvDiscountHint, tvDiscountInput, tvDiscountInputUnit,
          tvDiscountLabel, tvDiscountRate, tvGoodsName, tvReason, tvSubtotalAfter,
          tvSubtotalAfterLabel, tvSubtotalBefore, tvSubtotalBeforeLabel, tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry name, such as
    // <package>:id/tv_title, so the message is readable; it throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with an unresolved
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
