/*
 * Holds direct references to the fourteen child views of the dialog_give_goods layout, whose root
 * must be a FrameLayout. inflate expands the layout and passes the result to bind. bind looks up
 * each required view by id and builds the instance only after all of them are found. If one is
 * absent, it throws a NullPointerException naming the missing resource. Nothing here observes
 * data: the fields are fixed once the constructor runs, and callers set content on the views
 * themselves.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogGiveGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup cgReason;

  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final RoundConstraintLayout clQty;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvChangeNum;

  @NonNull
  public final NestedScrollView nsRemark;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvGiveQty;

  @NonNull
  public final AppCompatTextView tvGiveReason;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final RoundTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DialogGiveGoodsBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgReason,
      @NonNull RoundConstraintLayout clLeft, @NonNull RoundConstraintLayout clQty,
      @NonNull AppCompatEditText etReason, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvChangeNum, @NonNull NestedScrollView nsRemark,
      @NonNull RoundTextView tvAdd, @NonNull RoundTextView tvConfirm,
      @NonNull RoundTextView tvGiveQty, @NonNull AppCompatTextView tvGiveReason,
      @NonNull AppCompatTextView tvGoodsName, @NonNull RoundTextView tvSub,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cgReason = cgReason;
    this.clLeft = clLeft;
    this.clQty = clQty;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.npvChangeNum = npvChangeNum;
    this.nsRemark = nsRemark;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvGiveQty = tvGiveQty;
    this.tvGiveReason = tvGiveReason;
    this.tvGoodsName = tvGoodsName;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's own root
    // rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_give_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of dialog_give_goods. The cast in the final constructor
   * call fails with a ClassCastException for any other view type.
   */
  @NonNull
  public static DialogGiveGoodsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent the exception names the
      // first one checked, cg_reason before cl_left and so on.
      id = R.id.cg_reason;
      ChipGroup cgReason = ViewBindings.findChildViewById(rootView, id);
      if (cgReason == null) {
        break missingId;
      }

      id = R.id.cl_left;
      RoundConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_qty;
      RoundConstraintLayout clQty = ViewBindings.findChildViewById(rootView, id);
      if (clQty == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.npv_change_num;
      NumberPadView npvChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (npvChangeNum == null) {
        break missingId;
      }

      id = R.id.ns_remark;
      NestedScrollView nsRemark = ViewBindings.findChildViewById(rootView, id);
      if (nsRemark == null) {
        break missingId;
      }

      id = R.id.tv_add;
      RoundTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_give_qty;
      RoundTextView tvGiveQty = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveQty == null) {
        break missingId;
      }

      id = R.id.tv_give_reason;
      AppCompatTextView tvGiveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveReason == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      RoundTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view.
      return new DialogGiveGoodsBinding((FrameLayout) rootView, cgReason, clLeft, clQty, etReason,
          ivClose, npvChangeNum, nsRemark, tvAdd, tvConfirm, tvGiveQty, tvGiveReason, tvGoodsName,
          tvSub, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
