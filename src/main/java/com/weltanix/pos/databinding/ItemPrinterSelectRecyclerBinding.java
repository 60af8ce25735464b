/*
 * Plain view binding for the printer selection row. inflate builds
 * R.layout.item_printer_select_recycler, and bind looks up the cb_chose text view under a
 * ConstraintLayout root. There are no data variables and no rebinding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ItemPrinterSelectRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cbChose;

  private ItemPrinterSelectRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cbChose) {
    this.rootView = rootView;
    this.cbChose = cbChose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterSelectRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterSelectRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false and added by hand afterwards, so the parent
    // still supplies layout params. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_printer_select_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterSelectRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so when the view is absent the exception names the id that
      // failed.
      id = R.id.cb_chose;
      AppCompatTextView cbChose = ViewBindings.findChildViewById(rootView, id);
      if (cbChose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPrinterSelectRecyclerBinding((ConstraintLayout) rootView, cbChose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
