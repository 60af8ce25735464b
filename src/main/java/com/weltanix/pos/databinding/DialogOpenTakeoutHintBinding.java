/*
 * Declares the typed views of the takeout hint dialog, a cancel button, a confirm button and a tip
 * text, plus the factories that create them. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.dialog_open_takeout_hint, and the bind overloads
 * go through ViewDataBinding.bind with the same id. That lets the data binding library create
 * DialogOpenTakeoutHintBindingImpl, whose constructor fills these fields once.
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

public abstract class DialogOpenTakeoutHintBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Called only by the subclass, which passes the three views in the order cancel, confirm, tip
   * after finding them in the inflated hierarchy.
   */
  protected DialogOpenTakeoutHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView tvCancel, RoundTextView tvConfirm,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * Picks the default binding component so registered default adapters are used.
   */
  @NonNull
  public static DialogOpenTakeoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenTakeoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogOpenTakeoutHintBinding>inflateInternal(inflater, R.layout.dialog_open_takeout_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenTakeoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenTakeoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the hierarchy detached, so the caller must attach it.
    return ViewDataBinding.<DialogOpenTakeoutHintBinding>inflateInternal(inflater, R.layout.dialog_open_takeout_hint, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from dialog_open_takeout_hint, because the
   * layout id is what selects this binding.
   */
  public static DialogOpenTakeoutHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenTakeoutHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenTakeoutHintBinding)bind(component, view, R.layout.dialog_open_takeout_hint);
  }
}
