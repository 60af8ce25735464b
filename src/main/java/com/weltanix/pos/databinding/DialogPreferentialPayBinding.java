/*
 * Binds the dialog_preferential_pay layout to a view binding with typed references to its root
 * FrameLayout and nine children: a quantity container, a close icon, a number pad, two round
 * buttons and four text views. inflate always creates the tree detached, optionally adds it to a
 * parent, and then calls bind. bind finds each child by id in a fixed order and stops at the first
 * one missing, reporting its resource name in a NullPointerException. No state is kept beyond the
 * final fields, so every bind call returns a new instance.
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

public final class DialogPreferentialPayBinding implements ViewBinding {
  /**
   * rootView stays private; callers reach it through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clQty;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvChangeNum;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDeductPay;

  @NonNull
  public final AppCompatTextView tvGoodsQtyLabel;

  @NonNull
  public final AppCompatTextView tvShouldPay;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling.
   */
  private DialogPreferentialPayBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clQty, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvChangeNum, @NonNull RoundTextView tvConfirm,
      @NonNull RoundTextView tvCount, @NonNull AppCompatTextView tvDeductPay,
      @NonNull AppCompatTextView tvGoodsQtyLabel, @NonNull AppCompatTextView tvShouldPay,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clQty = clQty;
    this.ivClose = ivClose;
    this.npvChangeNum = npvChangeNum;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDeductPay = tvDeductPay;
    this.tvGoodsQtyLabel = tvGoodsQtyLabel;
    this.tvShouldPay = tvShouldPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferentialPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferentialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // must receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_preferential_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferentialPayBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly the view that failed.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path.
    missingId: {
      id = R.id.cl_qty;
      // The result is cast to the declared type, so an id found on a view of another class throws
      // ClassCastException rather than reporting a missing view.
      RoundConstraintLayout clQty = ViewBindings.findChildViewById(rootView, id);
      if (clQty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The number pad uses the id npv_change_num, which differs from the npv id used by the petty
      // cash layout.
      id = R.id.npv_change_num;
      NumberPadView npvChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (npvChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      RoundTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_deduct_pay;
      AppCompatTextView tvDeductPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPay == null) {
        break missingId;
      }

      id = R.id.tv_goods_qty_label;
      AppCompatTextView tvGoodsQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      AppCompatTextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor, and rootView must be a FrameLayout or the
      // cast fails.
      return new DialogPreferentialPayBinding((FrameLayout) rootView, clQty, ivClose, npvChangeNum,
          tvConfirm, tvCount, tvDeductPay, tvGoodsQtyLabel, tvShouldPay, tvTitle);
    }
    // For example, a layout without tv_should_pay leaves id as R.id.tv_should_pay, and the message
    // then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
