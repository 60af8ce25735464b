/*
 * Declares the data-binding contract for the dialog_temp_auth layout: typed references to its
 * views plus one bindable variable holding a TempAuthAccountDialog. The static inflate and bind
 * methods all go through ViewDataBinding, which builds the concrete subclass registered for
 * R.layout.dialog_temp_auth and returns it as this type. setDialog is left abstract so that
 * subclass can mark the binding dirty and schedule a rebind when the variable changes.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.ui.dialog.TempAuthAccountDialog;
import com.weltanix.pos.view.LoginPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;

public abstract class DialogTempAuthBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clAmount;

  @NonNull
  public final AppCompatEditText etLoginSinAccount;

  @NonNull
  public final AppCompatEditText etLoginSinPassword;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatCheckBox ivPassword;

  @NonNull
  public final LoginPadView npv;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through setDialog and may be null; getDialog returns it, and the subclass reads
   * it when expressions are re-evaluated.
   */
  @Bindable
  protected TempAuthAccountDialog mDialog;

  protected DialogTempAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clAmount, AppCompatEditText etLoginSinAccount,
      AppCompatEditText etLoginSinPassword, AppCompatImageView ivClose,
      AppCompatCheckBox ivPassword, LoginPadView npv, AppCompatTextView tvExplain,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmount = clAmount;
    this.etLoginSinAccount = etLoginSinAccount;
    this.etLoginSinPassword = etLoginSinPassword;
    this.ivClose = ivClose;
    this.ivPassword = ivPassword;
    this.npv = npv;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the dialog, including null, and requests a rebind.
   */
  public abstract void setDialog(@Nullable TempAuthAccountDialog dialog);

  @Nullable
  public TempAuthAccountDialog getDialog() {
    return mDialog;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component, so callers need not
   * supply one.
   */
  @NonNull
  public static DialogTempAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTempAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that ViewDataBinding associates
    // with this layout ID; the explicit type argument makes the result this class.
    return ViewDataBinding.<DialogTempAuthBinding>inflateInternal(inflater, R.layout.dialog_temp_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTempAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTempAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTempAuthBinding>inflateInternal(inflater, R.layout.dialog_temp_auth, null, false, component);
  }

  /**
   * The view must be the root of a dialog_temp_auth tree, because the layout ID passed on decides
   * which binding is built.
   */
  @NonNull
  public static DialogTempAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTempAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTempAuthBinding)bind(component, view, R.layout.dialog_temp_auth);
  }
}
