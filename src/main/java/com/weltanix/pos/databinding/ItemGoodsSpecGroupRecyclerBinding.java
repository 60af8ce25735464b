/*
 * Declares the binding for a spec group row made of a title text view and a nested RecyclerView.
 * It has no bindable variables, so callers fill both views directly through the public fields. The
 * inflate overloads inflate item_goods_spec_group_recycler through inflateInternal, and those
 * without a component use DataBindingUtil's default one. bind wraps a view that was already
 * inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;

public abstract class ItemGoodsSpecGroupRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerDetail;

  @NonNull
  public final AppCompatTextView tvSpecGroup;

  protected ItemGoodsSpecGroupRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerDetail, AppCompatTextView tvSpecGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerDetail = recyclerDetail;
    this.tvSpecGroup = tvSpecGroup;
  }

  /**
   * root may be null. With attachToRoot false, root only supplies layout parameters for the
   * inflated view, and the caller must add it.
   */
  @NonNull
  public static ItemGoodsSpecGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSpecGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSpecGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_spec_group_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsSpecGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSpecGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSpecGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_spec_group_recycler, null, false, component);
  }

  /**
   * Expects a view inflated from item_goods_spec_group_recycler, because the returned binding is
   * cast to this type.
   */
  public static ItemGoodsSpecGroupRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSpecGroupRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsSpecGroupRecyclerBinding)bind(component, view, R.layout.item_goods_spec_group_recycler);
  }
}
