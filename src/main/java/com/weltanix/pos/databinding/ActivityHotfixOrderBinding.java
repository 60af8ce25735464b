/*
 * Binds the activity_hotfix_order layout, a ConstraintLayout root with six buttons, two edit texts
 * and a guideline, to typed fields. Views reach the fields through bind, which either inflate
 * method calls after building the tree. bind checks the nine children in declaration order and
 * throws naming the first absent one, so callers never see a binding with a null field.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ActivityHotfixOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnHotfixJson;

  @NonNull
  public final Button btnHotfixModel;

  @NonNull
  public final Button btnUploadJson;

  @NonNull
  public final Button btnUploadModel;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etNo;

  /**
   * A Guideline only positions other views within ConstraintLayout, but it is still looked up and
   * required like the buttons, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private; reached only from bind after all nine lookups succeed.
   */
  private ActivityHotfixOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnClear, @NonNull Button btnHotfixJson, @NonNull Button btnHotfixModel,
      @NonNull Button btnUploadJson, @NonNull Button btnUploadModel,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etNo,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnHotfixJson = btnHotfixJson;
    this.btnHotfixModel = btnHotfixModel;
    this.btnUploadJson = btnUploadJson;
    this.btnUploadModel = btnUploadModel;
    this.etContent = etContent;
    this.etNo = etNo;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, for callers that attach the root themselves.
   */
  @NonNull
  public static ActivityHotfixOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotfixOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. attachToParent is honoured by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hotfix_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotfixOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup. For example, if btn_upload_json is absent, id
    // still holds R.id.btn_upload_json at the break and the message names that view.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_hotfix_json;
      Button btnHotfixJson = ViewBindings.findChildViewById(rootView, id);
      if (btnHotfixJson == null) {
        break missingId;
      }

      id = R.id.btn_hotfix_model;
      Button btnHotfixModel = ViewBindings.findChildViewById(rootView, id);
      if (btnHotfixModel == null) {
        break missingId;
      }

      id = R.id.btn_upload_json;
      Button btnUploadJson = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadJson == null) {
        break missingId;
      }

      id = R.id.btn_upload_model;
      Button btnUploadModel = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadModel == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_no;
      AppCompatEditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ActivityHotfixOrderBinding((ConstraintLayout) rootView, btnBack, btnClear,
          btnHotfixJson, btnHotfixModel, btnUploadJson, btnUploadModel, etContent, etNo, guideline);
    }
    // Reached only by a break. It resolves id to its resource name for the message, and the
    // failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
