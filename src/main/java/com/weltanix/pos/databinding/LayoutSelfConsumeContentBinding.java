/*
 * Holds direct references to the views of the self-consume content layout and to the bound
 * QuickPayViewModel. It also offers static factories that either inflate
 * R.layout.layout_self_consume_content or attach to a view already inflated from it. The factories
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one, and those call into ViewDataBinding. A concrete subclass fills every view field through the
 * protected constructor and implements setViewModel, so callers get instances from these
 * factories.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.QuickPayViewModel;

public abstract class LayoutSelfConsumeContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conGoodListTitle;

  @NonNull
  public final ConstraintLayout conLayoutWight;

  @NonNull
  public final ConstraintLayout conOrder;

  @NonNull
  public final ConstraintLayout conSelectSubject;

  @NonNull
  public final ConstraintLayout consumeLeft;

  @NonNull
  public final ConstraintLayout consumeRight;

  @NonNull
  public final RecyclerView recyclerGood;

  @NonNull
  public final RecyclerView recyclerShop;

  @NonNull
  public final RecyclerView recyclerSubject;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final TextView tvGoodListName;

  @NonNull
  public final TextView tvGoodListQty;

  @NonNull
  public final TextView tvGoodListSaleAmount;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderTotalAmount;

  @NonNull
  public final AppCompatTextView tvSelectSubject;

  @NonNull
  public final AppCompatTextView tvSelfConsumeWightTip;

  @NonNull
  public final AppCompatTextView tvSelfConsumeWightTitle;

  @NonNull
  public final AppCompatTextView tvWightAmount;

  @NonNull
  public final AppCompatTextView tvWightGood;

  @NonNull
  public final AppCompatTextView tvWightGoodCount;

  @NonNull
  public final AppCompatTextView tvWightPrice;

  @NonNull
  public final AppCompatTextView tvWightPriceTip;

  @NonNull
  public final AppCompatTextView tvWightPriceUnit;

  @NonNull
  public final AppCompatTextView tvWightUnit;

  @Bindable
  protected QuickPayViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 2. The arguments are stored in declaration order, and several share a type. Reordering
   * two same-typed parameters would still compile but would point fields at the wrong views.
   */
  protected LayoutSelfConsumeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conGoodListTitle, ConstraintLayout conLayoutWight,
      ConstraintLayout conOrder, ConstraintLayout conSelectSubject,
      ConstraintLayout consumeLeft, ConstraintLayout consumeRight, RecyclerView recyclerGood,
      RecyclerView recyclerShop, RecyclerView recyclerSubject, AppCompatTextView tvAmount,
      TextView tvGoodListName, TextView tvGoodListQty, TextView tvGoodListSaleAmount,
      TextView tvOrderTitle, TextView tvOrderTotalAmount, AppCompatTextView tvSelectSubject,
      AppCompatTextView tvSelfConsumeWightTip, AppCompatTextView tvSelfConsumeWightTitle,
      AppCompatTextView tvWightAmount, AppCompatTextView tvWightGood,
      AppCompatTextView tvWightGoodCount, AppCompatTextView tvWightPrice,
      AppCompatTextView tvWightPriceTip, AppCompatTextView tvWightPriceUnit,
      AppCompatTextView tvWightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conGoodListTitle = conGoodListTitle;
    this.conLayoutWight = conLayoutWight;
    this.conOrder = conOrder;
    this.conSelectSubject = conSelectSubject;
    this.consumeLeft = consumeLeft;
    this.consumeRight = consumeRight;
    this.recyclerGood = recyclerGood;
    this.recyclerShop = recyclerShop;
    this.recyclerSubject = recyclerSubject;
    this.tvAmount = tvAmount;
    this.tvGoodListName = tvGoodListName;
    this.tvGoodListQty = tvGoodListQty;
    this.tvGoodListSaleAmount = tvGoodListSaleAmount;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvSelectSubject = tvSelectSubject;
    this.tvSelfConsumeWightTip = tvSelfConsumeWightTip;
    this.tvSelfConsumeWightTitle = tvSelfConsumeWightTitle;
    this.tvWightAmount = tvWightAmount;
    this.tvWightGood = tvWightGood;
    this.tvWightGoodCount = tvWightGoodCount;
    this.tvWightPrice = tvWightPrice;
    this.tvWightPriceTip = tvWightPriceTip;
    this.tvWightPriceUnit = tvWightPriceUnit;
    this.tvWightUnit = tvWightUnit;
  }

  /**
   * The implementation stores the value and schedules a rebind; passing null clears every bound
   * view on the next pass.
   */
  public abstract void setViewModel(@Nullable QuickPayViewModel viewModel);

  @Nullable
  public QuickPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSelfConsumeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build layout
    // params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelfConsumeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<LayoutSelfConsumeContentBinding>inflateInternal(inflater, R.layout.layout_self_consume_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelfConsumeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelfConsumeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutSelfConsumeContentBinding>inflateInternal(inflater, R.layout.layout_self_consume_content, null, false, component);
  }

  public static LayoutSelfConsumeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelfConsumeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_self_consume_content; the base-class
    // result is cast to this type.
    return (LayoutSelfConsumeContentBinding)bind(component, view, R.layout.layout_self_consume_content);
  }
}
