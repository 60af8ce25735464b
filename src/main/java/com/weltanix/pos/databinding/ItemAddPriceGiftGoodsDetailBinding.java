/*
 * Declares the typed binding for a gift-goods detail row. It exposes the row's two image views,
 * the count text and the name text as public fields, plus a bindable ExecutePromotionGive item
 * whose setter is left to a subclass. The static inflate and bind methods are the only ways shown
 * to obtain an instance. Each non-deprecated overload passes DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart, and all of them tie the result to the
 * item_add_price_gift_goods_detail layout.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_data.remote.entity.ExecutePromotionGive;
import com.weltanix.pos.R;

public abstract class ItemAddPriceGiftGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivJian;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final AppCompatTextView tvGiftGoodName;

  /**
   * getItem and the subclass's executeBindings read this field. The subclass's setItem assigns it
   * and schedules a rebind, so assigning it directly would not refresh the views.
   */
  @Bindable
  protected ExecutePromotionGive mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to watch for changes. The
   * views arrive already located by the subclass.
   */
  protected ItemAddPriceGiftGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAdd, AppCompatImageView ivJian,
      TextView tvChooseCount, AppCompatTextView tvGiftGoodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivJian = ivJian;
    this.tvChooseCount = tvChooseCount;
    this.tvGiftGoodName = tvGiftGoodName;
  }

  public abstract void setItem(@Nullable ExecutePromotionGive item);

  @Nullable
  public ExecutePromotionGive getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static ItemAddPriceGiftGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPriceGiftGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPriceGiftGoodsDetailBinding>inflateInternal(inflater, R.layout.item_add_price_gift_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPriceGiftGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPriceGiftGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddPriceGiftGoodsDetailBinding>inflateInternal(inflater, R.layout.item_add_price_gift_goods_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemAddPriceGiftGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPriceGiftGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddPriceGiftGoodsDetailBinding)bind(component, view, R.layout.item_add_price_gift_goods_detail);
  }
}
