/*
 * Gives typed access to fragment_printer_setting: three RecyclerView lists, three rounded text
 * buttons and three plain text views. It also holds one SplashViewModel variable. Callers obtain
 * an instance through inflate or bind and set the model through the abstract setViewModel.
 * getViewModel only returns the stored reference, so it yields null until a model has been set.
 * All view fields are final and non-null and are assigned once in the constructor.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.SplashViewModel;

public abstract class FragmentPrinterSettingBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerCup;

  @NonNull
  public final RecyclerView recyclerFontPrinter;

  @NonNull
  public final RecyclerView recyclerKitchen;

  @NonNull
  public final RoundTextView tvAddCupPrinter;

  @NonNull
  public final RoundTextView tvAddFontPrinter;

  @NonNull
  public final RoundTextView tvAddKitchenPrinter;

  @NonNull
  public final AppCompatTextView tvPrintBill;

  @NonNull
  public final AppCompatTextView tvPrintCup;

  @NonNull
  public final AppCompatTextView tvPrintKitchen;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Stores the views passed by the subclass in field-name order, and hands the local field count
   * to the base class.
   */
  protected FragmentPrinterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCup, RecyclerView recyclerFontPrinter,
      RecyclerView recyclerKitchen, RoundTextView tvAddCupPrinter,
      RoundTextView tvAddFontPrinter, RoundTextView tvAddKitchenPrinter,
      AppCompatTextView tvPrintBill, AppCompatTextView tvPrintCup,
      AppCompatTextView tvPrintKitchen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCup = recyclerCup;
    this.recyclerFontPrinter = recyclerFontPrinter;
    this.recyclerKitchen = recyclerKitchen;
    this.tvAddCupPrinter = tvAddCupPrinter;
    this.tvAddFontPrinter = tvAddFontPrinter;
    this.tvAddKitchenPrinter = tvAddKitchenPrinter;
    this.tvPrintBill = tvPrintBill;
    this.tvPrintCup = tvPrintCup;
    this.tvPrintKitchen = tvPrintKitchen;
  }

  /**
   * Left to the concrete subclass; getViewModel returns null until a value has been stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal; the overloads without it use
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, null, false, component);
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already built from fragment_printer_setting instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentPrinterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base bind returns for this layout id to the abstract type.
   */
  @Deprecated
  @NonNull
  public static FragmentPrinterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrinterSettingBinding)bind(component, view, R.layout.fragment_printer_setting);
  }
}
