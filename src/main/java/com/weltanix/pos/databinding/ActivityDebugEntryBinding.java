/*
 * Binds the activity_debug_entry layout, a ConstraintLayout root holding three buttons, to typed
 * fields. Both inflate methods build the view tree and then go through bind. bind looks up each
 * button by ID and throws if any is absent, so a returned binding always has every field set.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ActivityDebugEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHotfix;

  @NonNull
  public final Button btnWeb;

  private ActivityDebugEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnHotfix, @NonNull Button btnWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHotfix = btnHotfix;
    this.btnWeb = btnWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root
    // itself below. parent must be non-null in that case or addView fails.
    View root = inflater.inflate(R.layout.activity_debug_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before checking, so a break out of this block leaves id
    // naming the first missing view. For example, if only btn_cancel is found, id holds
    // R.id.btn_hotfix.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_hotfix;
      Button btnHotfix = ViewBindings.findChildViewById(rootView, id);
      if (btnHotfix == null) {
        break missingId;
      }

      id = R.id.btn_web;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      return new ActivityDebugEntryBinding((ConstraintLayout) rootView, btnCancel, btnHotfix,
          btnWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
