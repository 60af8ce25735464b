/*
 * Holds typed references to the four views of the dialog_add_price_gift_goods layout on top of the
 * data binding base class, with no variable setter declared. Instances come from inflate, which
 * creates the view tree from the layout resource, or from bind, which wraps an existing tree. The
 * overloads without a component pass the default one. Nothing here sets an adapter or click
 * listener, so callers must wire them.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogAddPriceGiftGoodsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * No adapter or layout manager is assigned here; callers supply both.
   */
  @NonNull
  public final RecyclerView recyclerGift;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  /**
   * _localFieldCount comes from the concrete subclass; the four views arrive already resolved.
   */
  protected DialogAddPriceGiftGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, RecyclerView recyclerGift,
      RoundTextView tvConfirm, AppCompatTextView tvGiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerGift = recyclerGift;
    this.tvConfirm = tvConfirm;
    this.tvGiftTitle = tvGiftTitle;
  }

  @NonNull
  public static DialogAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddPriceGiftGoodsBinding>inflateInternal(inflater, R.layout.dialog_add_price_gift_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddPriceGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddPriceGiftGoodsBinding>inflateInternal(inflater, R.layout.dialog_add_price_gift_goods, null, false, component);
  }

  @NonNull
  public static DialogAddPriceGiftGoodsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddPriceGiftGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for
    // R.layout.dialog_add_price_gift_goods.
    return (DialogAddPriceGiftGoodsBinding)bind(component, view, R.layout.dialog_add_price_gift_goods);
  }
}
