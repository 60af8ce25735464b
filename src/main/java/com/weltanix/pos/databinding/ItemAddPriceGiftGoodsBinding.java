/*
 * Exposes the gift goods item layout as a binding with a RecyclerView for the gift details, a text
 * view for the title, and one bindable title value. Callers inflate or bind it, then fill the list
 * through recyclerGiftDetail and the heading through setTitle. setTitle is abstract, so the
 * concrete binding returned by inflate or bind decides how the title reaches the views.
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

public abstract class ItemAddPriceGiftGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGiftDetail;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  /**
   * Holds the title a subclass stores; getTitle returns it and gives null until one is set.
   */
  @Bindable
  protected CharSequence mTitle;

  protected ItemAddPriceGiftGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerGiftDetail, AppCompatTextView tvGiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGiftDetail = recyclerGiftDetail;
    this.tvGiftTitle = tvGiftTitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot true also adds the inflated root
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPriceGiftGoodsBinding>inflateInternal(inflater, R.layout.item_add_price_gift_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root to a container.
    return ViewDataBinding.<ItemAddPriceGiftGoodsBinding>inflateInternal(inflater, R.layout.item_add_price_gift_goods, null, false, component);
  }

  public static ItemAddPriceGiftGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPriceGiftGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the gift goods layout.
    return (ItemAddPriceGiftGoodsBinding)bind(component, view, R.layout.item_add_price_gift_goods);
  }
}
