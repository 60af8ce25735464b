/*
 * Binds the item_choose_practice_dish layout, a group heading text view above a nested
 * RecyclerView, with one nullable Boolean input named spec. Callers get an instance through
 * inflate or bind. The subclass's setSpec stores the flag, and getSpec reads it back. The
 * overloads that take no component forward to the ones using DataBindingUtil's default component,
 * so all paths use the same layout id.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;

/**
 * The class is abstract because setSpec comes from a subclass that also turns the flag into view
 * state.
 */
public abstract class ItemChoosePracticeDishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final AppCompatTextView tvSpecGroup;

  /**
   * Held boxed, so it can be null. How null is shown is decided by the subclass binding code.
   */
  @Bindable
  protected Boolean mSpec;

  /**
   * The subclass must pass the RecyclerView first and the heading view second, matching the field
   * assignments.
   */
  protected ItemChoosePracticeDishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerChild, AppCompatTextView tvSpecGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerChild = recyclerChild;
    this.tvSpecGroup = tvSpecGroup;
  }

  public abstract void setSpec(@Nullable Boolean spec);

  @Nullable
  public Boolean getSpec() {
    return mSpec;
  }

  @NonNull
  public static ItemChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemChoosePracticeDishBinding>inflateInternal(inflater, R.layout.item_choose_practice_dish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePracticeDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemChoosePracticeDishBinding>inflateInternal(inflater, R.layout.item_choose_practice_dish, null, false, component);
  }

  public static ItemChoosePracticeDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePracticeDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_choose_practice_dish layout.
    return (ItemChoosePracticeDishBinding)bind(component, view, R.layout.item_choose_practice_dish);
  }
}
