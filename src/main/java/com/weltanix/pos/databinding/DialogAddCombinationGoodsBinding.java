/*
 * Holds typed references to the seventeen views of the dialog_add_combination_goods layout on top
 * of the data binding base class; no variable setter is declared, so it exposes views only.
 * Callers get an instance from inflate, which creates the tree from the layout resource, or from
 * bind, which wraps an existing tree. The overloads without a component pass the default one. All
 * of these end in the base class with R.layout.dialog_add_combination_goods, which returns the
 * concrete subclass that fills the fields.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogAddCombinationGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clLeft;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Draws nothing; exposed so its position can be changed from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPracticeEmpty;

  @NonNull
  public final RadioButton rbDish;

  @NonNull
  public final RadioButton rbPractice;

  /**
   * No adapter or layout manager is assigned here; callers supply both.
   */
  @NonNull
  public final RecyclerView recyclerCombinationGroup;

  /**
   * Like recyclerCombinationGroup, it gets its adapter and layout manager from callers.
   */
  @NonNull
  public final RecyclerView recyclerPractice;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked.
   */
  @NonNull
  public final RadioGroup rgExtra;

  @NonNull
  public final AppCompatTextView tvAddPrice;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChooseWarning;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDetailName;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPracticeEmpty;

  /**
   * The implementation passes 0 for _localFieldCount since nothing is observed; the views arrive
   * resolved, in parameter order.
   */
  protected DialogAddCombinationGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout clLeft, Group groupEmpty, Guideline guideline,
      AppCompatImageView ivClose, AppCompatImageView ivPracticeEmpty, RadioButton rbDish,
      RadioButton rbPractice, RecyclerView recyclerCombinationGroup, RecyclerView recyclerPractice,
      RadioGroup rgExtra, AppCompatTextView tvAddPrice, RoundTextView tvCancel,
      AppCompatTextView tvChooseWarning, RoundTextView tvConfirm, AppCompatTextView tvDetailName,
      AppCompatTextView tvGoodsName, AppCompatTextView tvPracticeEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.groupEmpty = groupEmpty;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivPracticeEmpty = ivPracticeEmpty;
    this.rbDish = rbDish;
    this.rbPractice = rbPractice;
    this.recyclerCombinationGroup = recyclerCombinationGroup;
    this.recyclerPractice = recyclerPractice;
    this.rgExtra = rgExtra;
    this.tvAddPrice = tvAddPrice;
    this.tvCancel = tvCancel;
    this.tvChooseWarning = tvChooseWarning;
    this.tvConfirm = tvConfirm;
    this.tvDetailName = tvDetailName;
    this.tvGoodsName = tvGoodsName;
    this.tvPracticeEmpty = tvPracticeEmpty;
  }

  @NonNull
  public static DialogAddCombinationGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCombinationGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCombinationGoodsBinding>inflateInternal(inflater, R.layout.dialog_add_combination_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCombinationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCombinationGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCombinationGoodsBinding>inflateInternal(inflater, R.layout.dialog_add_combination_goods, null, false, component);
  }

  @NonNull
  public static DialogAddCombinationGoodsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCombinationGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for this layout.
    return (DialogAddCombinationGoodsBinding)bind(component, view, R.layout.dialog_add_combination_goods);
  }
}
