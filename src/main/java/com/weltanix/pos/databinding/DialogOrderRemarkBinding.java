/*
 * Binds the order-remark dialog layout, R.layout.dialog_order_remark, to eight typed fields.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each required
 * child by id, stops at the first absent one with a NullPointerException naming it, and otherwise
 * hands all views to the private constructor. getRoot then returns the FrameLayout root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogOrderRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup cgRemark;

  @NonNull
  public final AppCompatEditText etRemarkContent;

  /**
   * A ConstraintLayout Guideline only positions other views and is never drawn, yet bind still
   * requires it. Removing it from the layout makes every bind call fail, even if nothing reads
   * this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nsRemark;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogOrderRemarkBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgRemark,
      @NonNull AppCompatEditText etRemarkContent, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView nsRemark,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cgRemark = cgRemark;
    this.etRemarkContent = etRemarkContent;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.nsRemark = nsRemark;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating against parent with
   * attachToRoot false gives the root params built from parent, and because addView runs before
   * bind, a bind failure leaves the root attached.
   */
  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRemarkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Success returns inside the block, and each null lookup breaks out with id left at the
    // failing view. For example, a layout without et_remark_content stops right after cg_remark
    // matches, and the message names et_remark_content.
    missingId: {
      id = R.id.cg_remark;
      ChipGroup cgRemark = ViewBindings.findChildViewById(rootView, id);
      if (cgRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_content;
      AppCompatEditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ns_remark;
      NestedScrollView nsRemark = ViewBindings.findChildViewById(rootView, id);
      if (nsRemark == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups pass, so a root of another class
      // fails here.
      return new DialogOrderRemarkBinding((FrameLayout) rootView, cgRemark, etRemarkContent,
          guideline, ivClose, nsRemark, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
