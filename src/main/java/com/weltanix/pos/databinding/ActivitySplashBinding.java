/*
 * Wraps the splash layout's views in a plain view binding with no variables. inflate creates the
 * tree without attaching it and adds the root to the parent itself when asked, then hands off to
 * bind. bind takes the root as clMain and looks up four children by id in a fixed order; if one is
 * absent it throws with that view's resource name. The root must be a ConstraintLayout, since it
 * is cast to one twice.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, taken from the root rather than searched for by id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Group groupSplash;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSlogan;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull Group groupSplash,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivSlogan) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.groupSplash = groupSplash;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.ivSlogan = ivSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards gives the same tree as attaching directly; parent
    // must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so when the block is left early id still names the view
    // that was not found.
    missingId: {
      id = R.id.group_splash;
      Group groupSplash = ViewBindings.findChildViewById(rootView, id);
      if (groupSplash == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      AppCompatImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clMain, groupSplash,
          ivBackground, ivLogo, ivSlogan);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
