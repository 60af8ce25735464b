/*
 * Exposes the three views of the theme-change hint dialog as public final fields and provides
 * static factories that inflate the layout or bind to an existing view. Each factory that takes no
 * component passes DataBindingUtil's default component to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete binding. The concrete binding fills the
 * fields through the protected constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogChangeThemeHintBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The concrete binding calls this with views it has already located. Each field is set once here
   * and is final afterwards.
   */
  protected DialogChangeThemeHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView tvCancel, RoundTextView tvConfirm, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the returned view is not
   * added to it.
   */
  @NonNull
  public static DialogChangeThemeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeThemeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which view tree is inflated and which binding type is created for it.
    return ViewDataBinding.<DialogChangeThemeHintBinding>inflateInternal(inflater, R.layout.dialog_change_theme_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeThemeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the new root gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static DialogChangeThemeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeThemeHintBinding>inflateInternal(inflater, R.layout.dialog_change_theme_hint, null, false, component);
  }

  /**
   * Wraps a view already inflated from the theme hint layout instead of building a new tree.
   */
  public static DialogChangeThemeHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeThemeHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeThemeHintBinding)bind(component, view, R.layout.dialog_change_theme_hint);
  }
}
