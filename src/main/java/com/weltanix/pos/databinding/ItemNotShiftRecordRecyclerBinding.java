/*
 * Holds typed references to the eight views of the item_not_shift_record_recycler row: seven
 * AppCompatTextView fields and the RoundTextView tvShift. The row carries no bound data, so
 * whoever holds the binding writes text into these views directly. The static inflate and bind
 * methods create or attach the binding. Overloads without a component forward with
 * DataBindingUtil's default component, and the component overloads pass
 * R.layout.item_not_shift_record_recycler to ViewDataBinding.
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
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_not_shift_record_recycler: one open shift with its amounts and the hand-over button; no bindable variables.
 */
public abstract class ItemNotShiftRecordRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNotShiftEmp;

  @NonNull
  public final AppCompatTextView tvOpenShiftTime;

  @NonNull
  public final AppCompatTextView tvPettyCash;

  @NonNull
  public final AppCompatTextView tvRightAmount;

  @NonNull
  public final AppCompatTextView tvSaleAmount;

  /**
   * The only RoundTextView in the row; every other view field is an AppCompatTextView.
   */
  @NonNull
  public final RoundTextView tvShift;

  @NonNull
  public final AppCompatTextView tvStoreAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * this same order. Swapping two AppCompatTextView arguments still compiles, but each amount
   * would then appear in the other's place.
   */
  protected ItemNotShiftRecordRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvNotShiftEmp, AppCompatTextView tvOpenShiftTime, AppCompatTextView tvPettyCash, AppCompatTextView tvRightAmount, AppCompatTextView tvSaleAmount, RoundTextView tvShift, AppCompatTextView tvStoreAmount, AppCompatTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotShiftEmp = tvNotShiftEmp;
    this.tvOpenShiftTime = tvOpenShiftTime;
    this.tvPettyCash = tvPettyCash;
    this.tvRightAmount = tvRightAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvShift = tvShift;
    this.tvStoreAmount = tvStoreAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ItemNotShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView pass false for attachToRoot, since the list attaches rows itself; root
    // then only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotShiftRecordRecyclerBinding>inflateInternal(inflater, R.layout.item_not_shift_record_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotShiftRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and no attach, the row's root layout_ attributes have no parent to resolve
    // against and are dropped.
    return ViewDataBinding.<ItemNotShiftRecordRecyclerBinding>inflateInternal(inflater, R.layout.item_not_shift_record_recycler, null, false, component);
  }

  public static ItemNotShiftRecordRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotShiftRecordRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_not_shift_record_recycler layout; the cast relies on the
    // layout id picking this binding type.
    return (ItemNotShiftRecordRecyclerBinding)bind(component, view, R.layout.item_not_shift_record_recycler);
  }
}
