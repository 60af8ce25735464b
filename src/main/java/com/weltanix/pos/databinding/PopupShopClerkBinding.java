/*
 * Holds the views of the popup_shop_clerk layout: a check box, a RecyclerView, a confirm
 * RoundTextView and two text views, all under a ConstraintLayout root. inflate builds the layout,
 * optionally adds it to a parent, and passes the view to bind. bind looks up the five children in
 * a fixed order and builds the holder only if none is missing. The first missing id is reported as
 * a NullPointerException with its resource name.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class PopupShopClerkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final RecyclerView recyclerClerk;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopupShopClerkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAll, @NonNull RecyclerView recyclerClerk,
      @NonNull ConstraintLayout root, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.recyclerClerk = recyclerClerk;
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShopClerkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShopClerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_shop_clerk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShopClerkBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block and reports its resource name.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the first one is
    // named, starting with cb_all.
    missingId: {
      id = R.id.cb_all;
      AppCompatCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.recycler_clerk;
      RecyclerView recyclerClerk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClerk == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-ConstraintLayout root throws
      // ClassCastException here, after cb_all and recycler_clerk were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast rootView and root are one object, so getRoot() and the root field refer to the
      // same layout.
      return new PopupShopClerkBinding((ConstraintLayout) rootView, cbAll, recyclerClerk, root,
          tvConfirm, tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's value, which is turned into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
