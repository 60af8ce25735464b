/*
 * Holds direct references to every view of the temporary-goods dialog layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * required id in a fixed order. bind constructs the binding only when all fifteen views are found.
 * The first missing id stops the search and is reported by its resource name in a
 * NullPointerException. After that, the instance only exposes the views through its final fields
 * and getRoot.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogAddTempGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsName;

  @NonNull
  public final ConstraintLayout clGoodsPrice;

  @NonNull
  public final ConstraintLayout clGoodsSpec;

  @NonNull
  public final AppCompatEditText etGoodsName;

  @NonNull
  public final AppCompatEditText etGoodsSpec;

  @NonNull
  public final AppCompatImageView ivClearName;

  @NonNull
  public final AppCompatImageView ivClearSpec;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvChangePrice;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGoodsNameLabel;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPriceLabel;

  @NonNull
  public final AppCompatTextView tvGoodsSpecLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private DialogAddTempGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGoodsName, @NonNull ConstraintLayout clGoodsPrice,
      @NonNull ConstraintLayout clGoodsSpec, @NonNull AppCompatEditText etGoodsName,
      @NonNull AppCompatEditText etGoodsSpec, @NonNull AppCompatImageView ivClearName,
      @NonNull AppCompatImageView ivClearSpec, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvChangePrice, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvGoodsNameLabel, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsPriceLabel, @NonNull AppCompatTextView tvGoodsSpecLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGoodsName = clGoodsName;
    this.clGoodsPrice = clGoodsPrice;
    this.clGoodsSpec = clGoodsSpec;
    this.etGoodsName = etGoodsName;
    this.etGoodsSpec = etGoodsSpec;
    this.ivClearName = ivClearName;
    this.ivClearSpec = ivClearSpec;
    this.ivClose = ivClose;
    this.npvChangePrice = npvChangePrice;
    this.tvConfirm = tvConfirm;
    this.tvGoodsNameLabel = tvGoodsNameLabel;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceLabel = tvGoodsPriceLabel;
    this.tvGoodsSpecLabel = tvGoodsSpecLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTempGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTempGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, because inflating with attachToRoot
    // true would return the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_add_temp_goods, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTempGoodsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed search it still holds the id that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the error
    // below.
    missingId: {
      id = R.id.cl_goods_name;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // that id.
      ConstraintLayout clGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsName == null) {
        break missingId;
      }

      id = R.id.cl_goods_price;
      ConstraintLayout clGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsPrice == null) {
        break missingId;
      }

      id = R.id.cl_goods_spec;
      ConstraintLayout clGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsSpec == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      AppCompatEditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_goods_spec;
      AppCompatEditText etGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsSpec == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      AppCompatImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_clear_spec;
      AppCompatImageView ivClearSpec = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSpec == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.npv_change_price;
      NumberPadView npvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (npvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_label;
      AppCompatTextView tvGoodsNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameLabel == null) {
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

      id = R.id.tv_goods_spec_label;
      AppCompatTextView tvGoodsSpecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddTempGoodsBinding((FrameLayout) rootView, clGoodsName, clGoodsPrice,
          clGoodsSpec, etGoodsName, etGoodsSpec, ivClearName, ivClearSpec, ivClose, npvChangePrice,
          tvConfirm, tvGoodsNameLabel, tvGoodsPrice, tvGoodsPriceLabel, tvGoodsSpecLabel, tvTitle);
    }
    // Example: if the confirm button is absent, every earlier lookup succeeded and id still equals
    // R.id.tv_confirm, so the message names tv_confirm by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
