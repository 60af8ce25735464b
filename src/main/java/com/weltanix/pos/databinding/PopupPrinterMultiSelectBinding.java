/*
 * Holds the popup_printer_multi_select layout's RecyclerView and its root LinearLayout. inflate
 * builds the layout, optionally adds it to a parent, and then calls bind. bind requires exactly
 * one child id and throws with that id's resource name if it is absent.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class PopupPrinterMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrinter;

  @NonNull
  public final LinearLayout root;

  private PopupPrinterMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPrinter, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.recyclerPrinter = recyclerPrinter;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrinterMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrinterMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // inside addView.
    View root = inflater.inflate(R.layout.popup_printer_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrinterMultiSelectBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_printer;
      RecyclerView recyclerPrinter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrinter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // rootView and root are the same object, so getRoot() and the root field always agree.
      return new PopupPrinterMultiSelectBinding((LinearLayout) rootView, recyclerPrinter, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
