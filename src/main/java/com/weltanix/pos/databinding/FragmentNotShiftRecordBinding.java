/*
 * Gives typed access to the views of fragment_not_shift_record: a rounded title container, a
 * SmartRefreshLayout, a RecyclerView and eight AppCompatTextView fields. The layout declares no
 * variables, so after getting an instance through inflate or bind, callers set text, adapters and
 * refresh listeners on these fields themselves. Every field is final and non-null and is assigned
 * once in the constructor. The static methods only differ in how the tree is obtained and which
 * binding component is used.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;

public abstract class FragmentNotShiftRecordBinding extends ViewDataBinding {

  @NonNull
  public final RoundConstraintLayout clTitle;

  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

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

  @NonNull
  public final AppCompatTextView tvStoreAmount;

  @NonNull
  public final AppCompatTextView tvSubjectWay;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  /**
   * Stores the views passed by the subclass in field-name order; that order does not match their
   * slots in the bindings array, which the subclass resolves.
   */
  protected FragmentNotShiftRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clTitle, RecyclerView recyclerRecord,
      SmartRefreshLayout smartRefresh, AppCompatTextView tvNotShiftEmp,
      AppCompatTextView tvOpenShiftTime, AppCompatTextView tvPettyCash,
      AppCompatTextView tvRightAmount, AppCompatTextView tvSaleAmount,
      AppCompatTextView tvStoreAmount, AppCompatTextView tvSubjectWay,
      AppCompatTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.recyclerRecord = recyclerRecord;
    this.smartRefresh = smartRefresh;
    this.tvNotShiftEmp = tvNotShiftEmp;
    this.tvOpenShiftTime = tvOpenShiftTime;
    this.tvPettyCash = tvPettyCash;
    this.tvRightAmount = tvRightAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvStoreAmount = tvStoreAmount;
    this.tvSubjectWay = tvSubjectWay;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Inflates with no parent and does not attach; the caller places the returned root itself.
   */
  @NonNull
  public static FragmentNotShiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal; the shorter overloads supply
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentNotShiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotShiftRecordBinding>inflateInternal(inflater, R.layout.fragment_not_shift_record, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root gives neither.
   */
  @NonNull
  public static FragmentNotShiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form, both keyed to
   * R.layout.fragment_not_shift_record.
   */
  @Deprecated
  @NonNull
  public static FragmentNotShiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotShiftRecordBinding>inflateInternal(inflater, R.layout.fragment_not_shift_record, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already built from fragment_not_shift_record instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentNotShiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotShiftRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotShiftRecordBinding)bind(component, view, R.layout.fragment_not_shift_record);
  }
}
