/*
 * Declares the member coupon row binding: seven public view fields for logo, count, name, select
 * button, time, title and type, all set once in the constructor. The static inflate overloads
 * create the row from R.layout.item_dialog_member_coupon, optionally inside a parent. The bind
 * overloads wrap a view already inflated from that layout. The forms without a component pass the
 * default component from DataBindingUtil to the deprecated forms that take one.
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

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_dialog_member_coupon: one member coupon promotion; the adapter fills every view, so there are no bindable variables.
 */
public abstract class ItemDialogMemberCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCouponLogo;

  @NonNull
  public final AppCompatTextView tvCouponCount;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final RoundTextView tvCouponSelect;

  @NonNull
  public final AppCompatTextView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvCouponType;

  /**
   * The arguments arrive in alphabetical field order, and the subclass must follow that order when
   * it casts the looked-up views.
   */
  protected ItemDialogMemberCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCouponLogo, AppCompatTextView tvCouponCount, AppCompatTextView tvCouponName, RoundTextView tvCouponSelect, AppCompatTextView tvCouponTime, AppCompatTextView tvCouponTitle, AppCompatTextView tvCouponType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponLogo = ivCouponLogo;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponName = tvCouponName;
    this.tvCouponSelect = tvCouponSelect;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponType = tvCouponType;
  }

  @NonNull
  public static ItemDialogMemberCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMemberCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMemberCouponBinding>inflateInternal(inflater, R.layout.item_dialog_member_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogMemberCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied until the row is
    // added somewhere.
    return ViewDataBinding.<ItemDialogMemberCouponBinding>inflateInternal(inflater, R.layout.item_dialog_member_coupon, null, false, component);
  }

  public static ItemDialogMemberCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogMemberCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_dialog_member_coupon.
    return (ItemDialogMemberCouponBinding)bind(component, view, R.layout.item_dialog_member_coupon);
  }
}
