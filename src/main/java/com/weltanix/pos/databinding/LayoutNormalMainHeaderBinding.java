/*
 * Defines the typed view holder for the normal main header layout. Its buttons, search field,
 * message indicator, clocks, flows and labels are final fields, alongside one NormalMainViewModel
 * variable. Static factories either inflate R.layout.layout_normal_main_header or wrap an existing
 * view, and the overloads without a component default to DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, so pushing model values into these views belongs to a subclass.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.ScannerEditText;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.NormalMainViewModel;

@SuppressWarnings("unchecked")
public abstract class LayoutNormalMainHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnBackground;

  @NonNull
  public final AppCompatButton btnNormal;

  @NonNull
  public final AppCompatButton btnOrder;

  @NonNull
  public final ScannerEditText etSearch;

  @NonNull
  public final ConstraintLayout flMessage;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final AppCompatImageView ivSignal;

  @NonNull
  public final LinearLayout layoutHomeDatetime;

  @NonNull
  public final Flow normalMainHeaderFlow;

  @NonNull
  public final Flow normalMainHeaderRightFlow;

  @NonNull
  public final TextClock tcHomeDate;

  @NonNull
  public final TextClock tcHomeTime;

  @NonNull
  public final RoundTextView tvCallNumber;

  @NonNull
  public final RoundTextView tvMessageCount;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final AppCompatTextView tvShopName;

  @Bindable
  protected NormalMainViewModel mViewModel;

  /**
   * Each view must already be resolved from the header layout; the constructor only stores
   * references, and _localFieldCount tells the base class how many observables the subclass
   * tracks.
   */
  protected LayoutNormalMainHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnBackground, AppCompatButton btnNormal,
      AppCompatButton btnOrder, ScannerEditText etSearch, ConstraintLayout flMessage,
      AppCompatImageView ivMessage, AppCompatImageView ivSearchClear, AppCompatImageView ivSignal,
      LinearLayout layoutHomeDatetime, Flow normalMainHeaderFlow, Flow normalMainHeaderRightFlow,
      TextClock tcHomeDate, TextClock tcHomeTime, RoundTextView tvCallNumber,
      RoundTextView tvMessageCount, RoundTextView tvName, AppCompatTextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackground = btnBackground;
    this.btnNormal = btnNormal;
    this.btnOrder = btnOrder;
    this.etSearch = etSearch;
    this.flMessage = flMessage;
    this.ivMessage = ivMessage;
    this.ivSearchClear = ivSearchClear;
    this.ivSignal = ivSignal;
    this.layoutHomeDatetime = layoutHomeDatetime;
    this.normalMainHeaderFlow = normalMainHeaderFlow;
    this.normalMainHeaderRightFlow = normalMainHeaderRightFlow;
    this.tcHomeDate = tcHomeDate;
    this.tcHomeTime = tcHomeTime;
    this.tvCallNumber = tvCallNumber;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvShopName = tvShopName;
  }

  /**
   * The contract is left to the subclass; callers should expect view updates on a later binding
   * pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);

  @Nullable
  public NormalMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNormalMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static LayoutNormalMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given and attachToRoot is false, root is used only to build
    // layout params for the new view.
    return ViewDataBinding.<LayoutNormalMainHeaderBinding>inflateInternal(inflater, R.layout.layout_normal_main_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static LayoutNormalMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the header is returned detached, and any layout
    // params must be set by whoever adds it.
    return ViewDataBinding.<LayoutNormalMainHeaderBinding>inflateInternal(inflater, R.layout.layout_normal_main_header, null, false, component);
  }

  public static LayoutNormalMainHeaderBinding bind(@NonNull View view) {
    // Wraps a header that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static LayoutNormalMainHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from layout_normal_main_header, since that layout id is
    // what bind is asked to match.
    return (LayoutNormalMainHeaderBinding)bind(component, view, R.layout.layout_normal_main_header);
  }
}
