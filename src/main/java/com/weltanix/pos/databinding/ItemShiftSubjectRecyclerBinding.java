/*
 * Holds typed references to the nine text views of the item_shift_subject_recycler row, including
 * two with Hide-suffixed ids alongside tvCashCount and tvDiffAmount. The row has no bound data, so
 * whoever holds the binding writes into these views directly. Static inflate and bind methods
 * create or attach the binding. Overloads without a component forward with DataBindingUtil's
 * default component, and the component overloads pass R.layout.item_shift_subject_recycler to
 * ViewDataBinding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * Binding for item_shift_subject_recycler: one payment subject row of the shift summary; no bindable variables.
 */
public abstract class ItemShiftSubjectRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCashCount;

  /**
   * tvCashCountHide and tvDiffAmountHide are views distinct from tvCashCount and tvDiffAmount;
   * writing to one of a pair leaves the other unchanged.
   */
  @NonNull
  public final AppCompatTextView tvCashCountHide;

  @NonNull
  public final AppCompatTextView tvDiffAmount;

  @NonNull
  public final AppCompatTextView tvDiffAmountHide;

  @NonNull
  public final AppCompatTextView tvRightAmount;

  @NonNull
  public final AppCompatTextView tvSaleAmount;

  @NonNull
  public final AppCompatTextView tvStoreAmount;

  @NonNull
  public final AppCompatTextView tvSubjectWay;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass views in the
   * same order, because swapped text views would still compile and show the wrong values.
   */
  protected ItemShiftSubjectRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCashCount, AppCompatTextView tvCashCountHide, AppCompatTextView tvDiffAmount, AppCompatTextView tvDiffAmountHide, AppCompatTextView tvRightAmount, AppCompatTextView tvSaleAmount, AppCompatTextView tvStoreAmount, AppCompatTextView tvSubjectWay, AppCompatTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCashCount = tvCashCount;
    this.tvCashCountHide = tvCashCountHide;
    this.tvDiffAmount = tvDiffAmount;
    this.tvDiffAmountHide = tvDiffAmountHide;
    this.tvRightAmount = tvRightAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvStoreAmount = tvStoreAmount;
    this.tvSubjectWay = tvSubjectWay;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ItemShiftSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView pass false for attachToRoot, since the list attaches the row itself;
    // root then only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftSubjectRecyclerBinding>inflateInternal(inflater, R.layout.item_shift_subject_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and no attach, the row's root layout_ attributes are not applied.
    return ViewDataBinding.<ItemShiftSubjectRecyclerBinding>inflateInternal(inflater, R.layout.item_shift_subject_recycler, null, false, component);
  }

  public static ItemShiftSubjectRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftSubjectRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so view must be the root of an
    // item_shift_subject_recycler layout for this cast to hold.
    return (ItemShiftSubjectRecyclerBinding)bind(component, view, R.layout.item_shift_subject_recycler);
  }
}
