/*
 * Holds typed references to the views of the pay-detail panel layout, along with a nullable
 * OrderViewModel slot, and provides static factories that either inflate that layout or attach to
 * a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_normal_main_right_pay_detail. When the caller gives no component, the
 * default component from DataBindingUtil is passed. The concrete
 * LayoutNormalMainRightPayDetailBindingImpl supplies the looked-up views through the protected
 * constructor and implements setOrderViewModel, which is where model values reach the views.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.OrderViewModel;

/**
 * Every public view field is final and is set once in the constructor, so callers can read them as
 * soon as inflate or bind returns.
 */
public abstract class LayoutNormalMainRightPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShopPay;

  @NonNull
  public final View dashLine;

  @NonNull
  public final AppCompatImageView ivMainPayEmpty;

  @NonNull
  public final RecyclerView recyclerOrderSubject;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPayAlreadyAmount;

  @NonNull
  public final AppCompatTextView tvPayAlreadyName;

  @NonNull
  public final AppCompatTextView tvPayDetail;

  @NonNull
  public final AppCompatTextView tvPayDetailName;

  @NonNull
  public final AppCompatTextView tvPayDiscountAmount;

  @NonNull
  public final AppCompatTextView tvPayDiscountName;

  @NonNull
  public final AppCompatTextView tvPayNotAmount;

  @NonNull
  public final AppCompatTextView tvPayNotName;

  @NonNull
  public final AppCompatTextView tvPayTotalAmount;

  @NonNull
  public final AppCompatTextView tvPayTotalName;

  @NonNull
  public final TextView tvSubjectEmpty;

  @Bindable
  protected OrderViewModel mOrderViewModel;

  protected LayoutNormalMainRightPayDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnShopPay, View dashLine,
      AppCompatImageView ivMainPayEmpty, RecyclerView recyclerOrderSubject, RoundTextView tvCancel,
      AppCompatTextView tvPayAlreadyAmount, AppCompatTextView tvPayAlreadyName,
      AppCompatTextView tvPayDetail, AppCompatTextView tvPayDetailName,
      AppCompatTextView tvPayDiscountAmount, AppCompatTextView tvPayDiscountName,
      AppCompatTextView tvPayNotAmount, AppCompatTextView tvPayNotName,
      AppCompatTextView tvPayTotalAmount, AppCompatTextView tvPayTotalName,
      TextView tvSubjectEmpty) {
    // The super call records the component, the root and the number of observed fields before any
    // view is stored. The count must match the LiveData slots that the implementation registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShopPay = btnShopPay;
    this.dashLine = dashLine;
    this.ivMainPayEmpty = ivMainPayEmpty;
    this.recyclerOrderSubject = recyclerOrderSubject;
    this.tvCancel = tvCancel;
    this.tvPayAlreadyAmount = tvPayAlreadyAmount;
    this.tvPayAlreadyName = tvPayAlreadyName;
    this.tvPayDetail = tvPayDetail;
    this.tvPayDetailName = tvPayDetailName;
    this.tvPayDiscountAmount = tvPayDiscountAmount;
    this.tvPayDiscountName = tvPayDiscountName;
    this.tvPayNotAmount = tvPayNotAmount;
    this.tvPayNotName = tvPayNotName;
    this.tvPayTotalAmount = tvPayTotalAmount;
    this.tvPayTotalName = tvPayTotalName;
    this.tvSubjectEmpty = tvSubjectEmpty;
  }

  /**
   * The implementation stores the model, marks its dirty flag and schedules a rebind instead of
   * updating views at once. Null is accepted.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  @NonNull
  public static LayoutNormalMainRightPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil, which may be null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_normal_main_right_pay_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNormalMainRightPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent funnels here with a fixed layout id. attachToRoot decides
    // whether the new view is added to root or only takes its layout params.
    return ViewDataBinding.<LayoutNormalMainRightPayDetailBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalMainRightPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_normal_main_right_pay_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNormalMainRightPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNormalMainRightPayDetailBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_pay_detail, null, false, component);
  }

  public static LayoutNormalMainRightPayDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNormalMainRightPayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_normal_main_right_pay_detail,
    // since bind is given that layout id to choose the binding class.
    return (LayoutNormalMainRightPayDetailBinding)bind(component, view, R.layout.layout_normal_main_right_pay_detail);
  }
}
