/*
 * Binds the USB attach layout, whose only referenced view is its ConstraintLayout root, so bind
 * just checks and casts the root with no child lookups. inflate creates the tree detached and adds
 * the root to the parent afterwards when asked.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltanix.pos.R;

public final class ActivityUsbAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUsbAttachBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_usb_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbAttachBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the argument; a root of another type
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUsbAttachBinding((ConstraintLayout) rootView);
  }
}
