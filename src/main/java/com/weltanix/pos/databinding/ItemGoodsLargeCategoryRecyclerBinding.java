/*
 * Typed handle for a category row layout with a text view, a line view and three int bindable
 * properties: current position, font model and position. Each setter is abstract, and each getter
 * returns the protected field that an implementation writes. Because the fields are primitives,
 * they read 0 until set. The static factories forward no-component calls to DataBindingUtil's
 * default component and finish in inflateInternal or bind with
 * R.layout.item_goods_large_category_recycler.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemGoodsLargeCategoryRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * An int, not a boxed value, so getCurrentPos never returns null and reports 0 before anything
   * is set.
   */
  @Bindable
  protected int mCurrentPos;

  @Bindable
  protected int mFontModel;

  @Bindable
  protected int mPos;

  /**
   * tvCategory and viewLine must be views taken from the inflated tree, since both fields are
   * final and marked NonNull.
   */
  protected ItemGoodsLargeCategoryRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategory, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
    this.viewLine = viewLine;
  }

  /**
   * Abstract: an implementation stores the value and decides when to rebind.
   */
  public abstract void setCurrentPos(int currentPos);

  public int getCurrentPos() {
    return mCurrentPos;
  }

  public abstract void setFontModel(int fontModel);

  public int getFontModel() {
    return mFontModel;
  }

  /**
   * Same contract as setCurrentPos, applied to mPos.
   */
  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  @NonNull
  public static ItemGoodsLargeCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsLargeCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, along with the category row layout id.
    return ViewDataBinding.<ItemGoodsLargeCategoryRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_large_category_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsLargeCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsLargeCategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached row.
    return ViewDataBinding.<ItemGoodsLargeCategoryRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_large_category_recycler, null, false, component);
  }

  public static ItemGoodsLargeCategoryRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsLargeCategoryRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.item_goods_large_category_recycler.
    return (ItemGoodsLargeCategoryRecyclerBinding)bind(component, view, R.layout.item_goods_large_category_recycler);
  }
}
