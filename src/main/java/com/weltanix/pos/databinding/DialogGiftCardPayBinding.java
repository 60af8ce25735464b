/*
 * Declares the typed view references and the dialog variable for the gift card payment layout,
 * along with the static entry points that produce an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_gift_card_pay. Every bind overload wraps a
 * view already inflated from that layout. The data binding library builds the concrete object,
 * which fills these fields through the protected constructor. Callers hand the dialog in through
 * the abstract setDialog and read it back with getDialog.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.ui.dialog.EGiftCardPayDialog;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.ScannerEditText;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogGiftCardPayBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final RoundConstraintLayout clAmountPad;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final RoundConstraintLayout clQueryPad;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final ScannerEditText etSearch;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanLogo;

  @NonNull
  public final NumberPadView npvAmount;

  @NonNull
  public final NumberPadView npvSearch;

  @NonNull
  public final AppCompatTextView tvAmountLabel;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardNo;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDue;

  @NonNull
  public final AppCompatImageView tvLogo;

  @NonNull
  public final RoundTextView tvQuery;

  @NonNull
  public final AppCompatTextView tvShouldPay;

  @NonNull
  public final AppCompatTextView tvShouldPayLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The current dialog variable. It stays null until setDialog is called, and implementations of
   * setDialog store the value here.
   */
  @Bindable
  protected EGiftCardPayDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for listeners. The
   * remaining arguments are stored unchanged in the matching fields.
   */
  protected DialogGiftCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clAmountPad, ConstraintLayout clCard,
      RoundConstraintLayout clQueryPad, AppCompatEditText etAmount, ScannerEditText etSearch,
      Group groupEmpty, AppCompatImageView ivClear, AppCompatImageView ivClose,
      AppCompatImageView ivScanLogo, NumberPadView npvAmount, NumberPadView npvSearch,
      AppCompatTextView tvAmountLabel, AppCompatTextView tvBalance, AppCompatTextView tvCardName,
      AppCompatTextView tvCardNo, RoundTextView tvConfirm, AppCompatTextView tvDue,
      AppCompatImageView tvLogo, RoundTextView tvQuery, AppCompatTextView tvShouldPay,
      AppCompatTextView tvShouldPayLabel, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmountPad = clAmountPad;
    this.clCard = clCard;
    this.clQueryPad = clQueryPad;
    this.etAmount = etAmount;
    this.etSearch = etSearch;
    this.groupEmpty = groupEmpty;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivScanLogo = ivScanLogo;
    this.npvAmount = npvAmount;
    this.npvSearch = npvSearch;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvConfirm = tvConfirm;
    this.tvDue = tvDue;
    this.tvLogo = tvLogo;
    this.tvQuery = tvQuery;
    this.tvShouldPay = tvShouldPay;
    this.tvShouldPayLabel = tvShouldPayLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the dialog in mDialog and schedule a rebind so the views bound to it
   * refresh.
   */
  public abstract void setDialog(@Nullable EGiftCardPayDialog dialog);

  @Nullable
  public EGiftCardPayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogGiftCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component. The inflated view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated on its own and the caller
    // decides where to add it.
    return ViewDataBinding.<DialogGiftCardPayBinding>inflateInternal(inflater, R.layout.dialog_gift_card_pay, null, false, component);
  }

  @NonNull
  public static DialogGiftCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Either way, root supplies the
    // layout parameters for the inflated view.
    return ViewDataBinding.<DialogGiftCardPayBinding>inflateInternal(inflater, R.layout.dialog_gift_card_pay, root, attachToRoot, component);
  }

  public static DialogGiftCardPayBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftCardPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (DialogGiftCardPayBinding)bind(component, view, R.layout.dialog_gift_card_pay);
  }
}
