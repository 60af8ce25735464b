/*
 * Declares the binding for a small category row that holds one TextView, tvCategory, and two
 * bindable values: an int font model and a selected flag. The setters are abstract, so a subclass
 * decides how changes reach the view, while the getters only return the stored fields. The static
 * inflate and bind methods all target the item_goods_small_category layout, either inflating it
 * through inflateInternal or wrapping an existing view. The overloads without a component argument
 * use DataBindingUtil's default component.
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

public abstract class ItemGoodsSmallCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  @Bindable
  protected int mFontModel;

  @Bindable
  protected boolean mIsSelect;

  protected ItemGoodsSmallCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  public abstract void setFontModel(int fontModel);

  public int getFontModel() {
    return mFontModel;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  /**
   * root may be null. With attachToRoot false, root only supplies layout parameters, and the
   * caller adds the returned row itself.
   */
  @NonNull
  public static ItemGoodsSmallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSmallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSmallCategoryBinding>inflateInternal(inflater, R.layout.item_goods_small_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsSmallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSmallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSmallCategoryBinding>inflateInternal(inflater, R.layout.item_goods_small_category, null, false, component);
  }

  public static ItemGoodsSmallCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSmallCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsSmallCategoryBinding)bind(component, view, R.layout.item_goods_small_category);
  }
}
