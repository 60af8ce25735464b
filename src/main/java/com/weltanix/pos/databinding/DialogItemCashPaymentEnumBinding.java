/*
 * Holds the tvChange view and two bindable BigDecimal values, amount and changeAmount, for the
 * cash payment item layout. The setters are abstract, so a subclass decides how a new value
 * reaches the views, while the getters return the stored fields. Every inflate and bind overload
 * ends in inflateInternal or bind with R.layout.dialog_item_cash_payment_enum. The shorter
 * overloads pass DataBindingUtil's default component.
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

import com.weltanix.pos.R;

import java.math.BigDecimal;

public abstract class DialogItemCashPaymentEnumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvChange;

  /**
   * The subclass setter writes this field; null is allowed, and the getter returns it as is.
   */
  @Bindable
  protected BigDecimal mAmount;

  @Bindable
  protected BigDecimal mChangeAmount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogItemCashPaymentEnumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChange = tvChange;
  }

  public abstract void setAmount(@Nullable BigDecimal Amount);

  @Nullable
  public BigDecimal getAmount() {
    return mAmount;
  }

  public abstract void setChangeAmount(@Nullable BigDecimal ChangeAmount);

  @Nullable
  public BigDecimal getChangeAmount() {
    return mChangeAmount;
  }

  @NonNull
  public static DialogItemCashPaymentEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemCashPaymentEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Whether the view is attached depends on attachToRoot; with false, root only supplies layout
    // params to the inflated view.
    return inflateInternal(inflater, R.layout.dialog_item_cash_payment_enum, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogItemCashPaymentEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemCashPaymentEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return inflateInternal(inflater, R.layout.dialog_item_cash_payment_enum, null, false, bindingComponent);
  }

  @Nullable
  public static DialogItemCashPaymentEnumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static DialogItemCashPaymentEnumBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for a view that already holds this layout.
    return (DialogItemCashPaymentEnumBinding)bind(bindingComponent, view, R.layout.dialog_item_cash_payment_enum);
  }
}
