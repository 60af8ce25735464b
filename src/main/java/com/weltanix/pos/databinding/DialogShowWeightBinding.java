/*
 * Wraps the views of the dialog_show_weight layout so callers reach each child as a typed final
 * field instead of looking it up by ID. Either inflate method builds the view tree and hands its
 * root to bind. Bind finds all fifteen children, fails fast if any is absent, and only then builds
 * the binding through the private constructor. The binding holds no state beyond these view
 * references, and getRoot returns the root FrameLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogShowWeightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two ConstraintLayout guidelines draw nothing, but they are still required, so bind also
   * fails when either is removed from the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineWeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGoodsAmount;

  @NonNull
  public final AppCompatTextView tvGoodsAmountLabel;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPriceLabel;

  @NonNull
  public final AppCompatTextView tvGoodsWeight;

  @NonNull
  public final AppCompatTextView tvGoodsWeightLabel;

  @NonNull
  public final RoundTextView tvScalePeel;

  @NonNull
  public final RoundTextView tvScaleZero;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so every instance comes from bind, which has already checked that no argument is null.
   */
  private DialogShowWeightBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineWeight, @NonNull AppCompatImageView ivClose,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvGoodsAmount, @NonNull AppCompatTextView tvGoodsAmountLabel,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsPriceLabel, @NonNull AppCompatTextView tvGoodsWeight,
      @NonNull AppCompatTextView tvGoodsWeightLabel, @NonNull RoundTextView tvScalePeel,
      @NonNull RoundTextView tvScaleZero, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineWeight = guidelineWeight;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsAmountLabel = tvGoodsAmountLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceLabel = tvGoodsPriceLabel;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvGoodsWeightLabel = tvGoodsWeightLabel;
    this.tvScalePeel = tvScalePeel;
    this.tvScaleZero = tvScaleZero;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached tree: with no parent, the root gets no layout parameters from one
   * and is not added anywhere.
   */
  @NonNull
  public static DialogShowWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // the returned View is the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_show_weight, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere too, as long as it is a FrameLayout holding every required
   * child ID; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogShowWeightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so breaking out on the
    // first null leaves exactly the failing ID for the error message below. Lookups run in this
    // fixed order, so with two missing views only the earlier one is reported.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the descendants of rootView, so a matching ID on rootView
      // itself would not satisfy this lookup.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_weight;
      Guideline guidelineWeight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWeight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      AppCompatTextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount_label;
      AppCompatTextView tvGoodsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_label;
      AppCompatTextView tvGoodsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight;
      AppCompatTextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight_label;
      AppCompatTextView tvGoodsWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_scale_peel;
      RoundTextView tvScalePeel = ViewBindings.findChildViewById(rootView, id);
      if (tvScalePeel == null) {
        break missingId;
      }

      id = R.id.tv_scale_zero;
      RoundTextView tvScaleZero = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleZero == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new DialogShowWeightBinding((FrameLayout) rootView, guideline, guidelineWeight,
          ivClose, tvCancel, tvConfirm, tvGoodsAmount, tvGoodsAmountLabel, tvGoodsName, tvGoodsPrice,
          tvGoodsPriceLabel, tvGoodsWeight, tvGoodsWeightLabel, tvScalePeel, tvScaleZero, tvTitle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/tv_title, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout missing a required view fails at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
