/*
 * Exposes typed, non-null references to twenty-one views of the dialog_personal layout, and offers
 * static factories that inflate or bind that layout through the data binding library. The views
 * are the root ConstraintLayout, two plain View dividers, an image view, four RoundTextView
 * controls and fourteen AppCompatTextView fields. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which pass
 * R.layout.dialog_personal to ViewDataBinding. A concrete subclass fills every field once through
 * the protected constructor, and the references never change after that.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogPersonalBinding extends ViewDataBinding {
  /**
   * clRoot is the layout's root view itself, taken from slot 0 by the subclass; the other fields
   * are its descendants.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * divider1 and dividerPos are typed only as View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerPos;

  @NonNull
  public final AppCompatImageView ivShopLogo;

  @NonNull
  public final AppCompatTextView tvAccount;

  /**
   * tvAlterPassword, tvLockScreen, tvLogout and tvShiftPractice use the project's RoundTextView
   * type; the other text fields are AppCompatTextView.
   */
  @NonNull
  public final RoundTextView tvAlterPassword;

  @NonNull
  public final AppCompatTextView tvExitApp;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvGroupLabel;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvIpLabel;

  @NonNull
  public final RoundTextView tvLockScreen;

  @NonNull
  public final RoundTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RoundTextView tvShiftPractice;

  @NonNull
  public final AppCompatTextView tvShop;

  @NonNull
  public final AppCompatTextView tvShopLabel;

  @NonNull
  public final AppCompatTextView tvSystem;

  @NonNull
  public final AppCompatTextView tvSystemLabel;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionLabel;

  /**
   * The parameter order must match the order in which the subclass passes its cast views. Two
   * swapped arguments of the same type would still compile but bind the wrong views, for example
   * tvGroup and tvGroupLabel.
   */
  protected DialogPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, View divider1, View dividerPos, AppCompatImageView ivShopLogo,
      AppCompatTextView tvAccount, RoundTextView tvAlterPassword, AppCompatTextView tvExitApp,
      AppCompatTextView tvGroup, AppCompatTextView tvGroupLabel, AppCompatTextView tvIp,
      AppCompatTextView tvIpLabel, RoundTextView tvLockScreen, RoundTextView tvLogout,
      AppCompatTextView tvName, RoundTextView tvShiftPractice, AppCompatTextView tvShop,
      AppCompatTextView tvShopLabel, AppCompatTextView tvSystem, AppCompatTextView tvSystemLabel,
      AppCompatTextView tvVersion, AppCompatTextView tvVersionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.divider1 = divider1;
    this.dividerPos = dividerPos;
    this.ivShopLogo = ivShopLogo;
    this.tvAccount = tvAccount;
    this.tvAlterPassword = tvAlterPassword;
    this.tvExitApp = tvExitApp;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvIp = tvIp;
    this.tvIpLabel = tvIpLabel;
    this.tvLockScreen = tvLockScreen;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvShiftPractice = tvShiftPractice;
    this.tvShop = tvShop;
    this.tvShopLabel = tvShopLabel;
    this.tvSystem = tvSystem;
    this.tvSystemLabel = tvSystemLabel;
    this.tvVersion = tvVersion;
    this.tvVersionLabel = tvVersionLabel;
  }

  @NonNull
  public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_personal into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<DialogPersonalBinding>inflateInternal(inflater, R.layout.dialog_personal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give a detached tree with no parent layout params applied.
    return ViewDataBinding.<DialogPersonalBinding>inflateInternal(inflater, R.layout.dialog_personal, null, false, component);
  }

  public static DialogPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_personal; the base bind looks the binding up by
    // that layout id.
    return (DialogPersonalBinding)bind(component, view, R.layout.dialog_personal);
  }
}
