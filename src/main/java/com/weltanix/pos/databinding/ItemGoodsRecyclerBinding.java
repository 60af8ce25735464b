/*
 * Declares the binding type for the item_goods_recycler layout, a goods tile. It holds seven view
 * references and two bindable variables: an int fontModel and a GoodsModel. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, which builds the concrete subclass.
 * Subclasses implement the setters, which must record the change and schedule a rebind.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.goods.GoodsModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemGoodsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSoldOut;

  @NonNull
  public final AppCompatImageView ivSoldOut;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final RoundTextView tvSoldOut;

  @NonNull
  public final RoundTextView tvSoldRemain;

  @NonNull
  public final TextView tvTag;

  /**
   * Defaults to 0 until setFontModel is called.
   */
  @Bindable
  protected int mFontModel;

  @Bindable
  protected GoodsModel mGoods;

  /**
   * The subclass passes the views it found during mapping. The fields are final, so they never
   * change after construction.
   */
  protected ItemGoodsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSoldOut, AppCompatImageView ivSoldOut, TextView tvGoodsName, TextView tvSalePrice,
      RoundTextView tvSoldOut, RoundTextView tvSoldRemain, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSoldOut = groupSoldOut;
    this.ivSoldOut = ivSoldOut;
    this.tvGoodsName = tvGoodsName;
    this.tvSalePrice = tvSalePrice;
    this.tvSoldOut = tvSoldOut;
    this.tvSoldRemain = tvSoldRemain;
    this.tvTag = tvTag;
  }

  /**
   * Implementations store the value and schedule the view update. The getter only returns the
   * stored field.
   */
  public abstract void setFontModel(int fontModel);

  public int getFontModel() {
    return mFontModel;
  }

  public abstract void setGoods(GoodsModel goods);

  public GoodsModel getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tile is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the view goes.
    return ViewDataBinding.<ItemGoodsRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_recycler, null, false, component);
  }

  public static ItemGoodsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_goods_recycler instead of inflating a new one.
    return (ItemGoodsRecyclerBinding)bind(component, view, R.layout.item_goods_recycler);
  }
}
