/*
 * Connects the views of the dialog_input_custom_table_brand layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up every required child by
 * id and passes them to the private constructor, so an instance exists only once all sixteen views
 * have been found. Callers either use inflate, or call bind on a root they inflated themselves;
 * either way getRoot returns the FrameLayout to display. The fields are final, so one instance
 * always refers to the same views.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Every public field points into the tree under rootView, so changing one of these views changes
 * what getRoot displays.
 */
public final class DialogInputCustomTableBrandBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView chooseNumTitle;

  @NonNull
  public final AppCompatEditText etNumberInput;

  /**
   * A ConstraintLayout Group changes the visibility or elevation of every view it lists in the
   * layout, so hiding it can hide views that are not fields of this class.
   */
  @NonNull
  public final Group groupChooseDiningNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerTableNo;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNumber1;

  @NonNull
  public final AppCompatTextView tvNumber2;

  @NonNull
  public final AppCompatTextView tvNumber3;

  @NonNull
  public final AppCompatTextView tvNumber4;

  @NonNull
  public final AppCompatTextView tvNumber5;

  @NonNull
  public final AppCompatTextView tvNumber6;

  @NonNull
  public final RoundTextView tvRightPanel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpacer;

  private DialogInputCustomTableBrandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView chooseNumTitle, @NonNull AppCompatEditText etNumberInput,
      @NonNull Group groupChooseDiningNumber, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerTableNo, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvNumber1,
      @NonNull AppCompatTextView tvNumber2, @NonNull AppCompatTextView tvNumber3,
      @NonNull AppCompatTextView tvNumber4, @NonNull AppCompatTextView tvNumber5,
      @NonNull AppCompatTextView tvNumber6, @NonNull RoundTextView tvRightPanel,
      @NonNull TextView tvTitle, @NonNull View vSpacer) {
    this.rootView = rootView;
    this.chooseNumTitle = chooseNumTitle;
    this.etNumberInput = etNumberInput;
    this.groupChooseDiningNumber = groupChooseDiningNumber;
    this.ivClose = ivClose;
    this.recyclerTableNo = recyclerTableNo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvNumber6 = tvNumber6;
    this.tvRightPanel = tvRightPanel;
    this.tvTitle = tvTitle;
    this.vSpacer = vSpacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflate(inflater, null, false). With no parent, the layout_ attributes on the
   * layout's root element get no parent to interpret them.
   */
  @NonNull
  public static DialogInputCustomTableBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomTableBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that it can build layout params from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_input_custom_table_brand, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomTableBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the id
    // that failed. The checks run in this fixed order, so if several views are absent, only the
    // first in this sequence is reported. For example, with both choose_num_title and tv_title
    // missing, the message names choose_num_title.
    missingId: {
      id = R.id.choose_num_title;
      // findChildViewById yields null when no view under rootView has this id. If a view has the
      // id but is of another class, the assignment to the declared type fails with a
      // ClassCastException instead.
      AppCompatTextView chooseNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseNumTitle == null) {
        break missingId;
      }

      id = R.id.et_number_input;
      AppCompatEditText etNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.group_choose_dining_number;
      Group groupChooseDiningNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseDiningNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_table_no;
      // The RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // must supply both before it shows rows.
      RecyclerView recyclerTableNo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTableNo == null) {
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

      id = R.id.tv_number_1;
      AppCompatTextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      AppCompatTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_3;
      AppCompatTextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number_4;
      AppCompatTextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_number_5;
      AppCompatTextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5 == null) {
        break missingId;
      }

      id = R.id.tv_number_6;
      AppCompatTextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber6 == null) {
        break missingId;
      }

      id = R.id.tv_right_panel;
      RoundTextView tvRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPanel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
      // element to be a FrameLayout, otherwise it throws a ClassCastException.
      return new DialogInputCustomTableBrandBinding((FrameLayout) rootView, chooseNumTitle,
          etNumberInput, groupChooseDiningNumber, ivClose, recyclerTableNo, tvCancel, tvConfirm,
          tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6, tvRightPanel, tvTitle,
          vSpacer);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message can name the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException. inflate does not catch it, so it
    // reaches whoever called inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
