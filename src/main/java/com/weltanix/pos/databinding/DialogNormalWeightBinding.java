/*
 * Wraps the weighing dialog layout, whose FrameLayout root holds a RoundConstraintLayout panel, a
 * guideline, a close icon, a NumberPadView, a confirm button and label/value text pairs for goods
 * name, price, weight and amount. inflate builds the hierarchy and passes the root to bind, which
 * looks up all thirteen children by id in a fixed order. The binding is created only when every
 * lookup succeeds, and the first missing id ends the search with a NullPointerException naming
 * that id. The constructor is private, so bind is the only path that produces an instance and the
 * fields are never null.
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
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogNormalWeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clWeight;

  /**
   * A Guideline is a zero-size ConstraintLayout helper, exposed here because the layout gives it
   * an id, so callers can move it to change how the weight panel is split.
   */
  @NonNull
  public final Guideline guidelineWeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npv;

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
  public final AppCompatTextView tvTitle;

  /**
   * Receives views already checked as non-null by bind, in the same order bind looks them up.
   */
  private DialogNormalWeightBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clWeight, @NonNull Guideline guidelineWeight,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPadView npv,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvGoodsAmount,
      @NonNull AppCompatTextView tvGoodsAmountLabel, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatTextView tvGoodsPriceLabel,
      @NonNull AppCompatTextView tvGoodsWeight, @NonNull AppCompatTextView tvGoodsWeightLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clWeight = clWeight;
    this.guidelineWeight = guidelineWeight;
    this.ivClose = ivClose;
    this.npv = npv;
    this.tvConfirm = tvConfirm;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsAmountLabel = tvGoodsAmountLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceLabel = tvGoodsPriceLabel;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvGoodsWeightLabel = tvGoodsWeightLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout root, the view to pass to a dialog as its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_normal_weight, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalWeightBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The labelled block lets every lookup share one failure path: the first null result breaks
    // out, and the remaining lookups are skipped.
    missingId: {
      // Lookups run in a fixed order, so when cl_weight and npv are both absent the error names
      // cl_weight.
      id = R.id.cl_weight;
      RoundConstraintLayout clWeight = ViewBindings.findChildViewById(rootView, id);
      if (clWeight == null) {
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

      id = R.id.npv;
      NumberPadView npv = ViewBindings.findChildViewById(rootView, id);
      if (npv == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type causes a ClassCastException even
      // when every child was found.
      return new DialogNormalWeightBinding((FrameLayout) rootView, clWeight, guidelineWeight,
          ivClose, npv, tvConfirm, tvGoodsAmount, tvGoodsAmountLabel, tvGoodsName, tvGoodsPrice,
          tvGoodsPriceLabel, tvGoodsWeight, tvGoodsWeightLabel, tvTitle);
    }
    // Converts the last tried id to its resource name, for example the id of tv_goods_weight when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
