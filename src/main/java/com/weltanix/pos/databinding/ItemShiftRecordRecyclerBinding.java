/*
 * Abstract binding for one shift record row. It holds the clContent container and thirteen
 * AppCompatTextViews, and declares no bindable variables, so callers fill the views themselves.
 * Static helpers inflate R.layout.item_shift_record_recycler or bind a view already built from it.
 * The overloads without a component hand DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemShiftRecordRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvCloseShiftTime;

  @NonNull
  public final AppCompatTextView tvDiffAmount;

  @NonNull
  public final AppCompatTextView tvOffgo;

  @NonNull
  public final AppCompatTextView tvOncome;

  @NonNull
  public final AppCompatTextView tvOpenShiftTime;

  @NonNull
  public final AppCompatTextView tvPettyCash;

  @NonNull
  public final AppCompatTextView tvPrint;

  @NonNull
  public final AppCompatTextView tvRightAmount;

  @NonNull
  public final AppCompatTextView tvSaleAmount;

  @NonNull
  public final AppCompatTextView tvShiftAmount;

  @NonNull
  public final AppCompatTextView tvStoreAmount;

  @NonNull
  public final AppCompatTextView tvSubjectWay;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  protected ItemShiftRecordRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, AppCompatTextView tvCloseShiftTime,
      AppCompatTextView tvDiffAmount, AppCompatTextView tvOffgo, AppCompatTextView tvOncome,
      AppCompatTextView tvOpenShiftTime, AppCompatTextView tvPettyCash, AppCompatTextView tvPrint,
      AppCompatTextView tvRightAmount, AppCompatTextView tvSaleAmount,
      AppCompatTextView tvShiftAmount, AppCompatTextView tvStoreAmount,
      AppCompatTextView tvSubjectWay, AppCompatTextView tvTotalAmount) {
    // The view references arrive already resolved, so this constructor only stores them. Each
    // field is final and stays the same for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvCloseShiftTime = tvCloseShiftTime;
    this.tvDiffAmount = tvDiffAmount;
    this.tvOffgo = tvOffgo;
    this.tvOncome = tvOncome;
    this.tvOpenShiftTime = tvOpenShiftTime;
    this.tvPettyCash = tvPettyCash;
    this.tvPrint = tvPrint;
    this.tvRightAmount = tvRightAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvShiftAmount = tvShiftAmount;
    this.tvStoreAmount = tvStoreAmount;
    this.tvSubjectWay = tvSubjectWay;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ItemShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. That suits a list adapter,
    // since the list attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftRecordRecyclerBinding>inflateInternal(inflater, R.layout.item_shift_record_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params from the row's root element are not applied when it is
    // inflated.
    return ViewDataBinding.<ItemShiftRecordRecyclerBinding>inflateInternal(inflater, R.layout.item_shift_record_recycler, null, false, component);
  }

  @NonNull
  public static ItemShiftRecordRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftRecordRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_shift_record_recycler.
    return (ItemShiftRecordRecyclerBinding)bind(component, view, R.layout.item_shift_record_recycler);
  }
}
