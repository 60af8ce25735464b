/*
 * Declares the data-binding type for the extract-order dialog: final references to its views plus
 * one bindable order variable. inflate builds the views from R.layout.dialog_extract_order, and
 * bind wraps an existing tree; both go through ViewDataBinding, which returns the concrete
 * subclass. The order gets to the layout only through setOrder, which a subclass must implement,
 * while getOrder just reads back the stored field.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.lib_core.model.order.OrderModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogExtractOrderBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGoodsAmount;

  @NonNull
  public final AppCompatTextView tvGoodsAmountLabel;

  @NonNull
  public final AppCompatTextView tvGoodsDetails;

  @NonNull
  public final AppCompatTextView tvGoodsQty;

  @NonNull
  public final AppCompatTextView tvGoodsQtyLabel;

  @Bindable
  protected OrderModel mOrder;

  protected DialogExtractOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clLeft, View divider, RecyclerView goodsRecycler,
      AppCompatImageView ivClose, RecyclerView orderRecycler, RoundTextView tvConfirm,
      AppCompatTextView tvGoodsAmount, AppCompatTextView tvGoodsAmountLabel,
      AppCompatTextView tvGoodsDetails, AppCompatTextView tvGoodsQty,
      AppCompatTextView tvGoodsQtyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.divider = divider;
    this.goodsRecycler = goodsRecycler;
    this.ivClose = ivClose;
    this.orderRecycler = orderRecycler;
    this.tvConfirm = tvConfirm;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsAmountLabel = tvGoodsAmountLabel;
    this.tvGoodsDetails = tvGoodsDetails;
    this.tvGoodsQty = tvGoodsQty;
    this.tvGoodsQtyLabel = tvGoodsQtyLabel;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static DialogExtractOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here. inflateInternal returns the binding created for the
   * new root.
   */
  @Deprecated
  @NonNull
  public static DialogExtractOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExtractOrderBinding>inflateInternal(inflater, R.layout.dialog_extract_order, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the returned root is detached until it is added.
   */
  @NonNull
  public static DialogExtractOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExtractOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExtractOrderBinding>inflateInternal(inflater, R.layout.dialog_extract_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_extract_order, using the default component.
   */
  public static DialogExtractOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the plain ViewDataBinding returned by the inherited bind.
   */
  @Deprecated
  public static DialogExtractOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExtractOrderBinding)bind(component, view, R.layout.dialog_extract_order);
  }

  /**
   * How the order is stored and applied is left to the concrete binding; the argument may be null.
   */
  public abstract void setOrder(@Nullable OrderModel order);

  /**
   * Returns null until a subclass writes mOrder.
   */
  @Nullable
  public OrderModel getOrder() {
    return mOrder;
  }
}
