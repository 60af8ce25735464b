/*
 * Wraps the more-function dialog layout, a ConstraintLayout root holding a RecyclerView, a close
 * icon and a title. inflate builds the hierarchy and always hands the root to bind, which finds
 * each required child by id in a fixed order and constructs the binding only when all three exist.
 * If any child is missing, bind throws a NullPointerException naming the first absent id, so a
 * layout change that drops or renames one of these ids fails at bind time instead of leaving a
 * null field.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class DialogMoreFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView functionRecycler;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogMoreFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView functionRecycler, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.functionRecycler = functionRecycler;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container, but attaching
    // is done below by hand.
    View root = inflater.inflate(R.layout.dialog_more_function, parent, false);
    // parent is only used when attachToParent is true; in that case it must be non-null or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // is what the error message after the block reports.
    missingId: {
      id = R.id.function_recycler;
      RecyclerView functionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (functionRecycler == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a view whose root is a different type causes a
      // ClassCastException here.
      return new DialogMoreFunctionBinding((ConstraintLayout) rootView, functionRecycler, ivClose,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable name such as the package-qualified id
    // for function_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
