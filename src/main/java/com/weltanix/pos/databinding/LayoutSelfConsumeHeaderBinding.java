/*
 * Holds references to the header layout's logo image, its date-time container and two TextClock
 * views. It also offers static factories that inflate R.layout.layout_self_consume_header or
 * attach to an already inflated view. The layout has no bindable variable, so the views are only
 * exposed as fields. The factories without a component argument delegate with DataBindingUtil's
 * default component.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class LayoutSelfConsumeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layoutHomeDatetime;

  @NonNull
  public final TextClock tcHomeDate;

  @NonNull
  public final TextClock tcHomeTime;

  /**
   * The subclass passes 0 as _localFieldCount because nothing is observed. The views are stored in
   * argument order, and the two TextClock parameters share a type, so swapping them would go
   * unnoticed by the compiler.
   */
  protected LayoutSelfConsumeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivLogo, LinearLayout layoutHomeDatetime,
      TextClock tcHomeDate, TextClock tcHomeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutHomeDatetime = layoutHomeDatetime;
    this.tcHomeDate = tcHomeDate;
    this.tcHomeTime = tcHomeTime;
  }

  @NonNull
  public static LayoutSelfConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelfConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelfConsumeHeaderBinding>inflateInternal(inflater, R.layout.layout_self_consume_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelfConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelfConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutSelfConsumeHeaderBinding>inflateInternal(inflater, R.layout.layout_self_consume_header, null, false, component);
  }

  public static LayoutSelfConsumeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelfConsumeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_self_consume_header; the result is cast to
    // this type.
    return (LayoutSelfConsumeHeaderBinding)bind(component, view, R.layout.layout_self_consume_header);
  }
}
