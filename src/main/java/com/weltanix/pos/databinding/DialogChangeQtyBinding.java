/*
 * Gives typed access to the eleven required views of dialog_change_qty, whose root must be a
 * FrameLayout. inflate builds the view tree and hands it to bind, which looks up each view by ID
 * in a fixed order and builds the binding only if all of them are found. Unlike the data binding
 * classes in this package, it tracks no dirty state and has no rebind step; it only holds view
 * references.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public final class DialogChangeQtyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot returns this.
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
  public final RoundTextView tvAdd;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final RoundTextView tvGoodsQty;

  @NonNull
  public final AppCompatTextView tvGoodsQtyLabel;

  @NonNull
  public final RoundTextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogChangeQtyBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clQty, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPadView npvChangeNum, @NonNull RoundTextView tvAdd,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvGoodsName, @NonNull RoundTextView tvGoodsQty,
      @NonNull AppCompatTextView tvGoodsQtyLabel, @NonNull RoundTextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clQty = clQty;
    this.ivClose = ivClose;
    this.npvChangeNum = npvChangeNum;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsQty = tvGoodsQty;
    this.tvGoodsQtyLabel = tvGoodsQtyLabel;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters are applied, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_change_qty, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeQtyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it names the view that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and reaches the exception below.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.cl_qty;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null if no view has this ID.
      RoundConstraintLayout clQty = ViewBindings.findChildViewById(rootView, id);
      if (clQty == null) {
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

      id = R.id.tv_add;
      RoundTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_qty;
      RoundTextView tvGoodsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQty == null) {
        break missingId;
      }

      id = R.id.tv_goods_qty_label;
      AppCompatTextView tvGoodsQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      RoundTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogChangeQtyBinding((FrameLayout) rootView, clQty, ivClose, npvChangeNum, tvAdd,
          tvCancel, tvConfirm, tvGoodsName, tvGoodsQty, tvGoodsQtyLabel, tvSub, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required ID, such as a variant of the layout missing tv_sub.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
