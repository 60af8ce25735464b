/*
 * Declares the data binding for activity_login: twenty typed view fields and a bindable
 * LoginViewModel, with setViewModel left for a subclass to supply. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind. Each uses DataBindingUtil's default component
 * when none is passed, and each is keyed by R.layout.activity_login so the matching binding is
 * created.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.LoginPadView;
import com.weltanix.pos.view.ScannerEditText;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbKeyboard;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ScannerEditText etLoginRegisterCode;

  @NonNull
  public final AppCompatEditText etLoginSinAccount;

  @NonNull
  public final AppCompatEditText etLoginSinPassword;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoImg;

  /**
   * A checkbox, so it carries a checked state like cbKeyboard.
   */
  @NonNull
  public final AppCompatCheckBox ivPassword;

  @NonNull
  public final AppCompatImageView ivRegisterLogo;

  @NonNull
  public final AppCompatImageView ivShopLogo;

  @NonNull
  public final LoginPadView loginPadView;

  @NonNull
  public final ConstraintLayout rlLogin;

  @NonNull
  public final ConstraintLayout rlRegister;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  @NonNull
  public final RoundTextView txtRegisterButton;

  /**
   * Null until setViewModel stores a model. getViewModel returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Protected, so only a subclass builds it. _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the twenty views are stored as given.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbKeyboard, ConstraintLayout clContent,
      ScannerEditText etLoginRegisterCode, AppCompatEditText etLoginSinAccount,
      AppCompatEditText etLoginSinPassword, AppCompatImageView ivLogo,
      AppCompatImageView ivLogoImg, AppCompatCheckBox ivPassword,
      AppCompatImageView ivRegisterLogo, AppCompatImageView ivShopLogo,
      LoginPadView loginPadView, ConstraintLayout rlLogin, ConstraintLayout rlRegister,
      AppCompatTextView tvClose, TextView tvDevice, TextView tvLogin, TextView tvRegister,
      TextView tvShopName, AppCompatTextView tvVersionName, RoundTextView txtRegisterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbKeyboard = cbKeyboard;
    this.clContent = clContent;
    this.etLoginRegisterCode = etLoginRegisterCode;
    this.etLoginSinAccount = etLoginSinAccount;
    this.etLoginSinPassword = etLoginSinPassword;
    this.ivLogo = ivLogo;
    this.ivLogoImg = ivLogoImg;
    this.ivPassword = ivPassword;
    this.ivRegisterLogo = ivRegisterLogo;
    this.ivShopLogo = ivShopLogo;
    this.loginPadView = loginPadView;
    this.rlLogin = rlLogin;
    this.rlRegister = rlRegister;
    this.tvClose = tvClose;
    this.tvDevice = tvDevice;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvShopName = tvShopName;
    this.tvVersionName = tvVersionName;
    this.txtRegisterButton = txtRegisterButton;
  }

  /**
   * Abstract, so every instance is of a subclass that defines how a new model is applied.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and creates the binding for that layout.
    // Unlike the view binding classes, attachToRoot is handed to the inflater directly.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating; view must be the root of an activity_login
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding chosen by
    // layout ID.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
