/*
 * Exposes the views of the item_choose_practice_recycler layout as final fields, along with one
 * bindable PracticeModel. The views are a practice name, a selected count, three image views named
 * ivDelete, ivJia and ivJian, and a Group named groupQty. Callers get an instance through inflate
 * or bind and pass the model to the abstract setItem. getItem returns what was stored. The
 * overloads that take no component forward to the ones that use DataBindingUtil's default
 * component.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.goods.PracticeModel;
import com.weltanix.pos.R;

/**
 * The class is abstract because setItem is supplied by a subclass that maps the PracticeModel onto
 * these views.
 */
public abstract class ItemChoosePracticeRecyclerBinding extends ViewDataBinding {
  /**
   * groupQty is a ConstraintLayout Group, so changing its visibility applies to all the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupQty;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivJia;

  @NonNull
  public final AppCompatImageView ivJian;

  @NonNull
  public final AppCompatTextView tvPracticeName;

  @NonNull
  public final AppCompatTextView tvSelectCount;

  /**
   * Returned by getItem. It is meant to be written through setItem so the subclass can react to
   * the change.
   */
  @Bindable
  protected PracticeModel mItem;

  /**
   * The subclass must pass the views in exactly this order, because each argument is stored into
   * the field at the same position.
   */
  protected ItemChoosePracticeRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupQty, AppCompatImageView ivDelete, AppCompatImageView ivJia,
      AppCompatImageView ivJian, AppCompatTextView tvPracticeName, AppCompatTextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupQty = groupQty;
    this.ivDelete = ivDelete;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.tvPracticeName = tvPracticeName;
    this.tvSelectCount = tvSelectCount;
  }

  public abstract void setItem(@Nullable PracticeModel item);

  @Nullable
  public PracticeModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChoosePracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChoosePracticeRecyclerBinding>inflateInternal(inflater, R.layout.item_choose_practice_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row root gets no container layout
    // params.
    return ViewDataBinding.<ItemChoosePracticeRecyclerBinding>inflateInternal(inflater, R.layout.item_choose_practice_recycler, null, false, component);
  }

  public static ItemChoosePracticeRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePracticeRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_choose_practice_recycler layout, which is
    // the layout id passed to bind.
    return (ItemChoosePracticeRecyclerBinding)bind(component, view, R.layout.item_choose_practice_recycler);
  }
}
