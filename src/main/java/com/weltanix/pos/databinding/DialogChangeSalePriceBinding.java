/*
 * Holds typed, non-null references to the fifteen views of the dialog_change_sale_price layout and
 * supplies static factories that inflate that layout or attach to an existing view from it. Each
 * factory passes R.layout.dialog_change_sale_price to the data binding library's inflateInternal
 * or bind, and the library constructs the concrete subclass that fills these final fields.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads that take one.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogChangeSalePriceBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgReason;

  @NonNull
  public final RoundConstraintLayout clChangeReason;

  @NonNull
  public final ConstraintLayout clChangeTop;

  @NonNull
  public final RoundConstraintLayout clSalePrice;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPadView npvChangeNum;

  @NonNull
  public final NestedScrollView nsReason;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final RoundTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPriceLabel;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final RoundTextView tvRestore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are set once here. The argument order must match this list: clChangeReason and
   * clSalePrice share a type, and so do tvConfirm, tvGoodsPrice and tvRestore, so a swap between
   * them would compile and put views into the wrong fields.
   */
  protected DialogChangeSalePriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup cgReason, RoundConstraintLayout clChangeReason,
      ConstraintLayout clChangeTop, RoundConstraintLayout clSalePrice, AppCompatEditText etReason,
      AppCompatImageView ivClose, NumberPadView npvChangeNum, NestedScrollView nsReason,
      RoundTextView tvConfirm, AppCompatTextView tvCurrentPrice, RoundTextView tvGoodsPrice,
      AppCompatTextView tvGoodsPriceLabel, AppCompatTextView tvReason, RoundTextView tvRestore,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cgReason = cgReason;
    this.clChangeReason = clChangeReason;
    this.clChangeTop = clChangeTop;
    this.clSalePrice = clSalePrice;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.npvChangeNum = npvChangeNum;
    this.nsReason = nsReason;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceLabel = tvGoodsPriceLabel;
    this.tvReason = tvReason;
    this.tvRestore = tvRestore;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters for the inflated view, and becomes its parent when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogChangeSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID chooses which binding class the library instantiates, so it must stay this
    // layout for the cast type to hold.
    return ViewDataBinding.<DialogChangeSalePriceBinding>inflateInternal(inflater, R.layout.dialog_change_sale_price, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout parameters are applied only once the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeSalePriceBinding>inflateInternal(inflater, R.layout.dialog_change_sale_price, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout rather than inflating again.
   */
  public static DialogChangeSalePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeSalePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from dialog_change_sale_price.
    return (DialogChangeSalePriceBinding)bind(component, view, R.layout.dialog_change_sale_price);
  }
}
