/*
 * Declares the binding for one coupon row in the selected-coupon list: a delete icon, a name view
 * and a bindable ExecutePromotion item. Callers set the item through setItem, which the subclass
 * implements to store it in mItem and schedule a rebind. getItem just returns that field. The
 * inflate and bind overloads create or wrap the row from
 * R.layout.item_dialog_menber_select_coupon.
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

import com.weltanix.lib_data.remote.entity.ExecutePromotion;
import com.weltanix.pos.R;

/**
 * Binding for item_dialog_menber_select_coupon: one coupon already used on the order, with its delete button.
 */
public abstract class ItemDialogMenberSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvCouponName;

  /**
   * Protected so the subclass can write it directly in setItem, and marked bindable so
   * property-change notifications can name it.
   */
  @Bindable
  protected ExecutePromotion mItem;

  protected ItemDialogMenberSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDelete, AppCompatTextView tvCouponName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvCouponName = tvCouponName;
  }

  /**
   * Abstract here because storing the item also has to set the subclass's dirty bit.
   */
  public abstract void setItem(@Nullable ExecutePromotion item);

  @Nullable
  public ExecutePromotion getItem() {
    // Returns the last item set, or null if none has been set yet.
    return mItem;
  }

  @NonNull
  public static ItemDialogMenberSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMenberSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMenberSelectCouponBinding>inflateInternal(inflater, R.layout.item_dialog_menber_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogMenberSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMenberSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached with no parent, leaving the caller to add it to a container.
    return ViewDataBinding.<ItemDialogMenberSelectCouponBinding>inflateInternal(inflater, R.layout.item_dialog_menber_select_coupon, null, false, component);
  }

  public static ItemDialogMenberSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogMenberSelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from this layout; otherwise the cast fails.
    return (ItemDialogMenberSelectCouponBinding)bind(component, view, R.layout.item_dialog_menber_select_coupon);
  }
}
