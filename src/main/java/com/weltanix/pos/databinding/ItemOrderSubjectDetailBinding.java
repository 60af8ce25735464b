/*
 * Declares the binding for the item_order_subject_detail layout, with three text views and a
 * bindable BigDecimal amount. Its static inflate and bind methods create the binding or attach it
 * to an existing view, using DataBindingUtil's default component unless one is given.
 * ItemOrderSubjectDetailBindingImpl implements setAmount and writes the amount into
 * tvSubjectAmount.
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

public abstract class ItemOrderSubjectDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Backing field for the bindable amount; getAmount returns it and it stays null until setAmount
   * stores a value.
   */
  @Bindable
  protected BigDecimal mAmount;

  public final AppCompatTextView ivPayDelete;

  public final AppCompatTextView tvSubjectAmount;

  public final AppCompatTextView tvSubjectName;

  /**
   * The implementing class supplies the views it found through mapBindings, in this parameter
   * order.
   */
  protected ItemOrderSubjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ivPayDelete, AppCompatTextView tvSubjectAmount,
      AppCompatTextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayDelete = ivPayDelete;
    this.tvSubjectAmount = tvSubjectAmount;
    this.tvSubjectName = tvSubjectName;
  }

  public abstract void setAmount(BigDecimal amount);

  public BigDecimal getAmount() {
    return mAmount;
  }

  @NonNull

  public static ItemOrderSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemOrderSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemOrderSubjectDetailBinding>inflateInternal(inflater, R.layout.item_order_subject_detail, root, attachToRoot, component);
  }

  @NonNull

  public static ItemOrderSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemOrderSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is not attached, and LayoutInflater ignores the root view's
    // layout params.
    return ViewDataBinding.<ItemOrderSubjectDetailBinding>inflateInternal(inflater, R.layout.item_order_subject_detail, null, false, component);
  }

  public static ItemOrderSubjectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSubjectDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, otherwise the returned binding is not of this
    // type.
    return (ItemOrderSubjectDetailBinding)bind(component, view, R.layout.item_order_subject_detail);
  }
}
