/*
 * Gives typed access to the dialog_goods_remark layout: a FrameLayout root plus seven descendants
 * held in final, non-null fields. These are an editable text field, a Guideline, an image view,
 * two RoundTextViews and two text views. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each id beneath it and only then calls the private constructor. The
 * first id not found ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogGoodsRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etRemarkContent;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing this id from the layout makes every bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores references without checks. tvCancel and tvConfirm share one type, as do tvGoodsName and
   * tvTitle, so swapped arguments in bind would compile and wire the wrong view.
   */
  private DialogGoodsRemarkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etRemarkContent, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etRemarkContent = etRemarkContent;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. parent only supplies
    // LayoutParams and must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_goods_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsRemarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // Lookups run in alphabetical id order, so with tv_cancel and tv_title both absent, the break
    // happens at tv_cancel and that id is reported.
    missingId: {
      id = R.id.et_remark_content;
      AppCompatEditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGoodsRemarkBinding((FrameLayout) rootView, etRemarkContent, guideline,
          ivClose, tvCancel, tvConfirm, tvGoodsName, tvTitle);
    }
    // Turns the int id into a readable name such as <package>:id/guideline before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
