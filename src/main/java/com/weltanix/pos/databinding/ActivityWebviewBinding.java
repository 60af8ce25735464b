/*
 * Binds the webview layout, exposing its FrameLayout root and the fragmentWeb child inside it.
 * inflate creates the tree detached, adds it to the parent itself when asked, then calls bind.
 * bind looks up the single child by id and throws with its resource name when it is absent.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child found by R.id.fragment_web; a separate view from the root.
   */
  @NonNull
  public final FrameLayout fragmentWeb;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentWeb) {
    this.rootView = rootView;
    this.fragmentWeb = fragmentWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block ends either in the return or, on a missing view, in the
    // throw below.
    missingId: {
      id = R.id.fragment_web;
      FrameLayout fragmentWeb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWeb == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ActivityWebviewBinding((FrameLayout) rootView, fragmentWeb);
    }
    // Reached only when fragmentWeb was missing; id still holds its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
