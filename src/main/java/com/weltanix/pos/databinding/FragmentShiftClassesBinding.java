/*
 * Holds a typed reference to each view of the fragment_shift_classes layout that the binding
 * tracks, plus the bound ShiftClassesViewModel, and offers static factories that inflate the
 * layout or attach to an already inflated view. View references are public final fields set once
 * by the constructor, so callers read them directly with no lookup. The view model is the only
 * per-instance value declared here. It changes only through setViewModel, which the concrete
 * subclass implements together with the visibility updates driven by the view model's LiveData.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel;

public abstract class FragmentShiftClassesBinding extends ViewDataBinding {
  /**
   * Container whose visibility follows viewModel.visibleInput in the concrete binding; a null view
   * model or null value counts as false.
   */
  @NonNull
  public final RoundConstraintLayout clInput;

  /**
   * Receives true when the shift type unboxes to 0, which includes a null view model or null
   * value, the same condition used for clTitle and the petty-cash summary views.
   */
  @NonNull
  public final RoundConstraintLayout clSummary;

  /**
   * Receives true only when the shift type equals 1, the opposite group from clSummary; any other
   * value gives both groups false.
   */
  @NonNull
  public final RoundConstraintLayout clSummary1;

  @NonNull
  public final RoundConstraintLayout clTitle;

  @NonNull
  public final View divider;

  /**
   * Grouped with etPettyCash: both receive true only when the shift type is 1.
   */
  @NonNull
  public final AppCompatEditText etCashCount;

  @NonNull
  public final AppCompatEditText etPettyCash;

  @NonNull
  public final AppCompatImageView ivPettyCashEdit;

  @NonNull
  public final NumberPadView npvInput;

  /**
   * List whose visibility follows the shift-type-0 condition, together with the summary views.
   */
  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final AppCompatTextView tvCardSale;

  @NonNull
  public final AppCompatTextView tvCardSaleLabel;

  @NonNull
  public final AppCompatTextView tvCashCountLabel;

  @NonNull
  public final AppCompatTextView tvCloseShiftDate;

  @NonNull
  public final AppCompatTextView tvCloseShiftTime;

  @NonNull
  public final AppCompatTextView tvCloseShiftTimeLabel;

  @NonNull
  public final AppCompatTextView tvOffgo;

  @NonNull
  public final AppCompatTextView tvOffgoLabel;

  @NonNull
  public final AppCompatTextView tvOffgoSaleCount;

  @NonNull
  public final AppCompatTextView tvOffgoSaleCountLabel;

  @NonNull
  public final RoundTextView tvOpenCash;

  @NonNull
  public final AppCompatTextView tvOpenShiftDate;

  @NonNull
  public final AppCompatTextView tvOpenShiftTime;

  @NonNull
  public final AppCompatTextView tvOpenShiftTimeLabel;

  @NonNull
  public final AppCompatTextView tvPettyCashSummary;

  @NonNull
  public final AppCompatTextView tvPettyCashSummary1;

  @NonNull
  public final AppCompatTextView tvPettyCashSummary2;

  @NonNull
  public final AppCompatTextView tvPettyCashSummary3;

  @NonNull
  public final AppCompatTextView tvRightAmount1;

  @NonNull
  public final AppCompatTextView tvSaleAmount;

  @NonNull
  public final AppCompatTextView tvSaleAmount1;

  @NonNull
  public final AppCompatTextView tvSaleAmountLabel;

  @NonNull
  public final AppCompatTextView tvSaleCount;

  @NonNull
  public final AppCompatTextView tvSaleCountLabel;

  @NonNull
  public final RoundTextView tvShift;

  @NonNull
  public final RoundTextView tvShiftPrint;

  @NonNull
  public final AppCompatTextView tvStoreAmount;

  @NonNull
  public final AppCompatTextView tvStoreAmount1;

  @NonNull
  public final AppCompatTextView tvStoreAmountLabel;

  @NonNull
  public final AppCompatTextView tvSubjectWayLabel;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmount1;

  @NonNull
  public final AppCompatTextView tvTotalAmountLabel;

  /**
   * Read by the concrete executeBindings on each rebind. Null is allowed and is read as shift type
   * 0 with input hidden, because both LiveData reads fall back to null and are unboxed to 0 and
   * false.
   */
  @Bindable
  protected ShiftClassesViewModel mViewModel;

  /**
   * Stores the already located views; nothing here finds or inflates them. _localFieldCount tells
   * the base class how many observed fields to track (2 in the concrete binding). The parameter
   * order must match the order of casts passed in the subclass's super call, or views would land
   * in the wrong fields.
   */
  protected FragmentShiftClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clInput, RoundConstraintLayout clSummary,
      RoundConstraintLayout clSummary1, RoundConstraintLayout clTitle, View divider,
      AppCompatEditText etCashCount, AppCompatEditText etPettyCash,
      AppCompatImageView ivPettyCashEdit, NumberPadView npvInput, RecyclerView recyclerRecord,
      AppCompatTextView tvCardSale, AppCompatTextView tvCardSaleLabel,
      AppCompatTextView tvCashCountLabel, AppCompatTextView tvCloseShiftDate,
      AppCompatTextView tvCloseShiftTime, AppCompatTextView tvCloseShiftTimeLabel,
      AppCompatTextView tvOffgo, AppCompatTextView tvOffgoLabel,
      AppCompatTextView tvOffgoSaleCount, AppCompatTextView tvOffgoSaleCountLabel,
      RoundTextView tvOpenCash, AppCompatTextView tvOpenShiftDate,
      AppCompatTextView tvOpenShiftTime, AppCompatTextView tvOpenShiftTimeLabel,
      AppCompatTextView tvPettyCashSummary, AppCompatTextView tvPettyCashSummary1,
      AppCompatTextView tvPettyCashSummary2, AppCompatTextView tvPettyCashSummary3,
      AppCompatTextView tvRightAmount1, AppCompatTextView tvSaleAmount,
      AppCompatTextView tvSaleAmount1, AppCompatTextView tvSaleAmountLabel,
      AppCompatTextView tvSaleCount, AppCompatTextView tvSaleCountLabel, RoundTextView tvShift,
      RoundTextView tvShiftPrint, AppCompatTextView tvStoreAmount, AppCompatTextView tvStoreAmount1,
      AppCompatTextView tvStoreAmountLabel, AppCompatTextView tvSubjectWayLabel,
      AppCompatTextView tvSummary, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvTotalAmount1, AppCompatTextView tvTotalAmountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInput = clInput;
    this.clSummary = clSummary;
    this.clSummary1 = clSummary1;
    this.clTitle = clTitle;
    this.divider = divider;
    this.etCashCount = etCashCount;
    this.etPettyCash = etPettyCash;
    this.ivPettyCashEdit = ivPettyCashEdit;
    this.npvInput = npvInput;
    this.recyclerRecord = recyclerRecord;
    this.tvCardSale = tvCardSale;
    this.tvCardSaleLabel = tvCardSaleLabel;
    this.tvCashCountLabel = tvCashCountLabel;
    this.tvCloseShiftDate = tvCloseShiftDate;
    this.tvCloseShiftTime = tvCloseShiftTime;
    this.tvCloseShiftTimeLabel = tvCloseShiftTimeLabel;
    this.tvOffgo = tvOffgo;
    this.tvOffgoLabel = tvOffgoLabel;
    this.tvOffgoSaleCount = tvOffgoSaleCount;
    this.tvOffgoSaleCountLabel = tvOffgoSaleCountLabel;
    this.tvOpenCash = tvOpenCash;
    this.tvOpenShiftDate = tvOpenShiftDate;
    this.tvOpenShiftTime = tvOpenShiftTime;
    this.tvOpenShiftTimeLabel = tvOpenShiftTimeLabel;
    this.tvPettyCashSummary = tvPettyCashSummary;
    this.tvPettyCashSummary1 = tvPettyCashSummary1;
    this.tvPettyCashSummary2 = tvPettyCashSummary2;
    this.tvPettyCashSummary3 = tvPettyCashSummary3;
    this.tvRightAmount1 = tvRightAmount1;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmount1 = tvSaleAmount1;
    this.tvSaleAmountLabel = tvSaleAmountLabel;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleCountLabel = tvSaleCountLabel;
    this.tvShift = tvShift;
    this.tvShiftPrint = tvShiftPrint;
    this.tvStoreAmount = tvStoreAmount;
    this.tvStoreAmount1 = tvStoreAmount1;
    this.tvStoreAmountLabel = tvStoreAmountLabel;
    this.tvSubjectWayLabel = tvSubjectWayLabel;
    this.tvSummary = tvSummary;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmount1 = tvTotalAmount1;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout params for
   * the new root view, and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static FragmentShiftClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; inflateInternal inflates
   * R.layout.fragment_shift_classes and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentShiftClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftClassesBinding>inflateInternal(inflater, R.layout.fragment_shift_classes, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params are not resolved against any
   * container until it is added.
   */
  @NonNull
  public static FragmentShiftClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShiftClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached and the caller
    // adds it.
    return ViewDataBinding.<FragmentShiftClassesBinding>inflateInternal(inflater, R.layout.fragment_shift_classes, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one; the view
   * must be the root of fragment_shift_classes.
   */
  public static FragmentShiftClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (FragmentShiftClassesBinding)bind(component, view, R.layout.fragment_shift_classes);
  }

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public ShiftClassesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the visibility
   * bindings reread its LiveData.
   */
  public abstract void setViewModel(@Nullable ShiftClassesViewModel viewModel);
}
