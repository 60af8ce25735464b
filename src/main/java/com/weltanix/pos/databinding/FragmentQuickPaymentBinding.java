/*
 * Declares the quick-payment screen's binding type and the static factories that build it from the
 * fragment_quick_payment layout. The subclass constructor hands in the view references and the
 * local field count. Each is stored once in a public final field, and the screen reads these
 * fields directly. A QuickPayViewModel held in mPayViewModel is the binding's one variable. The
 * subclass must implement setPayViewModel so that changing it updates the views. Every inflate and
 * bind overload either delegates to a deprecated overload with the default component or passes the
 * layout id straight to the ViewDataBinding helpers.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.QuickPayViewModel;

public abstract class FragmentQuickPaymentBinding extends ViewDataBinding {

  /**
   * The view fields below are fixed at construction and cannot be reassigned, so they always refer
   * to the views of the layout this binding was made from.
   */
  public final TextView btnAdd;

  public final TextView btnClear;

  /**
   * Unlike the other keypad keys, the delete key is a ConstraintLayout rather than a TextView.
   */
  public final ConstraintLayout btnDelete;

  public final TextView btnNum0;

  public final TextView btnNum1;

  public final TextView btnNum2;

  public final TextView btnNum3;

  public final TextView btnNum4;

  public final TextView btnNum5;

  public final TextView btnNum6;

  public final TextView btnNum7;

  public final TextView btnNum8;

  public final TextView btnNum9;

  public final TextView btnNumPoint;

  public final RoundConstraintLayout clInput;

  public final GridLayout glContainer;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivFinishPay;

  public final AppCompatTextView tvAmount;

  public final RoundTextView tvCash;

  public final AppCompatTextView tvFinishLastOrder;

  public final AppCompatTextView tvInputRecord;

  public final AppCompatTextView tvLastOrderChange;

  public final AppCompatTextView tvLastOrderChangeAmount;

  public final AppCompatTextView tvLastOrderReceive;

  public final AppCompatTextView tvLastOrderReceiveAmount;

  public final AppCompatTextView tvLastOrderTotal;

  public final AppCompatTextView tvLastOrderTotalAmount;

  public final RoundTextView tvMember;

  public final RoundTextView tvScan;

  public final AppCompatTextView tvTitle;

  /**
   * Holds the view model that the subclass reads during binding; it is protected so that only the
   * subclass writes it.
   */
  @Bindable
  protected QuickPayViewModel mPayViewModel;

  /**
   * The parameter order must match the order in which the subclass passes views, because each
   * argument is stored by position; swapping two same-typed arguments would silently wire the
   * wrong view.
   */
  protected FragmentQuickPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, TextView btnClear, ConstraintLayout btnDelete, TextView btnNum0,
      TextView btnNum1, TextView btnNum2, TextView btnNum3, TextView btnNum4, TextView btnNum5,
      TextView btnNum6, TextView btnNum7, TextView btnNum8, TextView btnNum9, TextView btnNumPoint,
      RoundConstraintLayout clInput, GridLayout glContainer, AppCompatImageView ivBack,
      AppCompatImageView ivFinishPay, AppCompatTextView tvAmount, RoundTextView tvCash,
      AppCompatTextView tvFinishLastOrder, AppCompatTextView tvInputRecord,
      AppCompatTextView tvLastOrderChange, AppCompatTextView tvLastOrderChangeAmount,
      AppCompatTextView tvLastOrderReceive, AppCompatTextView tvLastOrderReceiveAmount,
      AppCompatTextView tvLastOrderTotal, AppCompatTextView tvLastOrderTotalAmount,
      RoundTextView tvMember, RoundTextView tvScan, AppCompatTextView tvTitle) {
    // The local field count tells the base class how many observable sources this binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnNum0 = btnNum0;
    this.btnNum1 = btnNum1;
    this.btnNum2 = btnNum2;
    this.btnNum3 = btnNum3;
    this.btnNum4 = btnNum4;
    this.btnNum5 = btnNum5;
    this.btnNum6 = btnNum6;
    this.btnNum7 = btnNum7;
    this.btnNum8 = btnNum8;
    this.btnNum9 = btnNum9;
    this.btnNumPoint = btnNumPoint;
    this.clInput = clInput;
    this.glContainer = glContainer;
    this.ivBack = ivBack;
    this.ivFinishPay = ivFinishPay;
    this.tvAmount = tvAmount;
    this.tvCash = tvCash;
    this.tvFinishLastOrder = tvFinishLastOrder;
    this.tvInputRecord = tvInputRecord;
    this.tvLastOrderChange = tvLastOrderChange;
    this.tvLastOrderChangeAmount = tvLastOrderChangeAmount;
    this.tvLastOrderReceive = tvLastOrderReceive;
    this.tvLastOrderReceiveAmount = tvLastOrderReceiveAmount;
    this.tvLastOrderTotal = tvLastOrderTotal;
    this.tvLastOrderTotalAmount = tvLastOrderTotalAmount;
    this.tvMember = tvMember;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setPayViewModel(QuickPayViewModel payViewModel);

  public QuickPayViewModel getPayViewModel() {
    // Returns whatever was last set, or null before any view model is assigned.
    return mPayViewModel;
  }

  @NonNull
  public static FragmentQuickPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_quick_payment under the given parent; attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.<FragmentQuickPaymentBinding>inflateInternal(inflater, R.layout.fragment_quick_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false for attachToRoot gives a detached view tree, so the caller
    // must add the root view itself.
    return ViewDataBinding.<FragmentQuickPaymentBinding>inflateInternal(inflater, R.layout.fragment_quick_payment, null, false, component);
  }

  public static FragmentQuickPaymentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the fragment_quick_payment layout id and casts the result to this type, so the
    // view must come from that layout.
    return (FragmentQuickPaymentBinding)bind(component, view, R.layout.fragment_quick_payment);
  }
}
