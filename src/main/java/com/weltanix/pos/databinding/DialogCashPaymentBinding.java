/*
 * Holds typed, non-null references to the eleven views of the dialog_cash_payment layout and
 * offers static factories that inflate that layout or attach to an existing view from it. Each
 * factory passes R.layout.dialog_cash_payment to the data binding library's inflateInternal or
 * bind, and the library builds the concrete subclass that fills these final fields. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.BigNumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;

public abstract class DialogCashPaymentBinding extends ViewDataBinding {
  @NonNull
  public final BigNumberPadView bigNumberView;

  @NonNull
  public final AppCompatButton btnFinishPay;

  @NonNull
  public final RoundConstraintLayout clLeft;

  @NonNull
  public final AppCompatImageView ivCashHint;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundConstraintLayout llCash;

  @NonNull
  public final RecyclerView recyclerCashEnum;

  @NonNull
  public final AppCompatTextView tvCash;

  @NonNull
  public final AppCompatTextView tvCashReceive;

  @NonNull
  public final TextView tvCashUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once here. The caller must pass the views in this exact order: clLeft and
   * llCash are both RoundConstraintLayout, and ivCashHint and ivClose are both AppCompatImageView,
   * so swapping either pair would still compile.
   */
  protected DialogCashPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BigNumberPadView bigNumberView, AppCompatButton btnFinishPay, RoundConstraintLayout clLeft,
      AppCompatImageView ivCashHint, AppCompatImageView ivClose, RoundConstraintLayout llCash,
      RecyclerView recyclerCashEnum, AppCompatTextView tvCash, AppCompatTextView tvCashReceive,
      TextView tvCashUnit, TextView tvTitle) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigNumberView = bigNumberView;
    this.btnFinishPay = btnFinishPay;
    this.clLeft = clLeft;
    this.ivCashHint = ivCashHint;
    this.ivClose = ivClose;
    this.llCash = llCash;
    this.recyclerCashEnum = recyclerCashEnum;
    this.tvCash = tvCash;
    this.tvCashReceive = tvCashReceive;
    this.tvCashUnit = tvCashUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root also supplies its layout
   * parameters.
   */
  @NonNull
  public static DialogCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID picks which binding the library constructs, so it must name this layout for
    // the result to have this type.
    return ViewDataBinding.<DialogCashPaymentBinding>inflateInternal(inflater, R.layout.dialog_cash_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCashPaymentBinding>inflateInternal(inflater, R.layout.dialog_cash_payment, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one.
   */
  public static DialogCashPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCashPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from dialog_cash_payment.
    return (DialogCashPaymentBinding)bind(component, view, R.layout.dialog_cash_payment);
  }
}
