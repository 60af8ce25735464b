/*
 * Exposes the five views of layout_choose_practice_and_dish as typed final fields and offers
 * static factories that either inflate that layout or attach to an already inflated copy of it.
 * Every factory goes through ViewDataBinding with the layout id, and ViewDataBinding picks the
 * concrete binding, so callers get instances only from inflate or bind and never from the
 * protected constructor. The class declares no bindable variables, so it only holds view
 * references.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;

public abstract class LayoutChoosePracticeAndDishBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbDish;

  @NonNull
  public final RadioButton rbPractice;

  @NonNull
  public final RadioButton rbSku;

  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Each field is assigned once here, and the concrete subclass passes the views in the order of
   * this parameter list; three parameters share the RadioButton type, so reordering them would
   * still compile but bind the wrong buttons.
   */
  protected LayoutChoosePracticeAndDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbDish, RadioButton rbPractice, RadioButton rbSku, RecyclerView recyclerGroup,
      RadioGroup rgGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbDish = rbDish;
    this.rbPractice = rbPractice;
    this.rbSku = rbSku;
    this.recyclerGroup = recyclerGroup;
    this.rgGroup = rgGroup;
  }

  @NonNull
  public static LayoutChoosePracticeAndDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChoosePracticeAndDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChoosePracticeAndDishBinding>inflateInternal(inflater, R.layout.layout_choose_practice_and_dish, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChoosePracticeAndDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChoosePracticeAndDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<LayoutChoosePracticeAndDishBinding>inflateInternal(inflater, R.layout.layout_choose_practice_and_dish, null, false, component);
  }

  @NonNull
  public static LayoutChoosePracticeAndDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChoosePracticeAndDishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutChoosePracticeAndDishBinding)bind(component, view, R.layout.layout_choose_practice_and_dish);
  }
}
