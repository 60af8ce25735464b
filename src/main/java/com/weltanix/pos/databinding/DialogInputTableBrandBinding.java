/*
 * Connects the views of the dialog_input_table_brand layout to typed fields, using the same path
 * as DialogInputCustomTableBrandBinding: inflate builds the tree, bind finds each required child,
 * and the private constructor stores them. Against that class, this layout has no RecyclerView or
 * spacer. Instead it adds a pad view (npv), a pick-up container, a pick code text and an input
 * hint, for eighteen required views in all. Nothing is shared between instances; each binding
 * wraps only the tree it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.LetterNumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Every field is final and set once by the constructor, so one binding always refers to the views
 * of the single tree it was bound to.
 */
public final class DialogInputTableBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView chooseNumTitle;

  @NonNull
  public final AppCompatEditText etNumberInput;

  @NonNull
  public final Group groupChooseDiningNumber;

  /**
   * The view with id iv_close must be an AppCompatImageView or a subclass, since bind assigns it
   * to this type.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as RoundConstraintLayout, so the layout's ll_pick_up element must be of that class or
   * bind fails on the assignment.
   */
  @NonNull
  public final RoundConstraintLayout llPickUp;

  /**
   * The view with id npv must be a LetterNumberPadView or a subclass; bind performs no further
   * check on it.
   */
  @NonNull
  public final LetterNumberPadView npv;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvInputHint;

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
  public final TextView tvPickCode;

  @NonNull
  public final RoundTextView tvRightPanel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every one of the eighteen lookups has
   * returned a view.
   */
  private DialogInputTableBrandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView chooseNumTitle, @NonNull AppCompatEditText etNumberInput,
      @NonNull Group groupChooseDiningNumber, @NonNull AppCompatImageView ivClose,
      @NonNull RoundConstraintLayout llPickUp, @NonNull LetterNumberPadView npv,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvInputHint, @NonNull AppCompatTextView tvNumber1,
      @NonNull AppCompatTextView tvNumber2, @NonNull AppCompatTextView tvNumber3,
      @NonNull AppCompatTextView tvNumber4, @NonNull AppCompatTextView tvNumber5,
      @NonNull AppCompatTextView tvNumber6, @NonNull TextView tvPickCode,
      @NonNull RoundTextView tvRightPanel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseNumTitle = chooseNumTitle;
    this.etNumberInput = etNumberInput;
    this.groupChooseDiningNumber = groupChooseDiningNumber;
    this.ivClose = ivClose;
    this.llPickUp = llPickUp;
    this.npv = npv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputHint = tvInputHint;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvNumber6 = tvNumber6;
    this.tvPickCode = tvPickCode;
    this.tvRightPanel = tvRightPanel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that inflate produced, or the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogInputTableBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a parent and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTableBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout's root and can be handed
    // straight to bind. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_input_table_brand, parent, false);
    // With attachToParent true, a null parent fails in addView. Callers that want attachment must
    // pass a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTableBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // Lookups run in this order, so the earliest absent id in the sequence is the one reported.
    missingId: {
      id = R.id.choose_num_title;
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

      id = R.id.ll_pick_up;
      RoundConstraintLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.npv;
      // Like every lookup here, a null result ends binding at once; views later in the order are
      // not searched for.
      LetterNumberPadView npv = ViewBindings.findChildViewById(rootView, id);
      if (npv == null) {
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

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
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

      id = R.id.tv_pick_code;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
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

      // Reached only when all eighteen views were found. The cast needs the layout's root element
      // to be a FrameLayout, otherwise it throws a ClassCastException.
      return new DialogInputTableBrandBinding((FrameLayout) rootView, chooseNumTitle, etNumberInput,
          groupChooseDiningNumber, ivClose, llPickUp, npv, tvCancel, tvConfirm, tvInputHint,
          tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6, tvPickCode, tvRightPanel,
          tvTitle);
    }
    // getResourceName resolves the failing id to its full resource name for the message. It uses
    // the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the first absent required view with a NullPointerException carrying that resource
    // name. bind and inflate both let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
