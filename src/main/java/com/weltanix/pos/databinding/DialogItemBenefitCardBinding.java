/*
 * Gives typed access to the dialog_item_benefit_card data-binding layout. It holds eight view
 * references and three bindable variables: a MemberBenefit, a MemberCardInfo and a Boolean. Their
 * setters are abstract, so a concrete subclass decides how a new value is stored and reaches the
 * views, while each getter returns the matching protected field. inflate and bind go through
 * ViewDataBinding, using DataBindingUtil's default component unless the deprecated overloads
 * supply one.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_data.remote.entity.MemberBenefit;
import com.weltanix.lib_data.remote.entity.MemberCardInfo;
import com.weltanix.pos.R;

public abstract class DialogItemBenefitCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMemberBenefitLogo;

  @NonNull
  public final AppCompatTextView tvCardBenefitName;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardNo;

  @NonNull
  public final AppCompatTextView tvCardPeople;

  @NonNull
  public final AppCompatTextView tvCardPhone;

  @NonNull
  public final AppCompatTextView tvCardTime;

  @NonNull
  public final View viewLine;

  @Bindable
  protected MemberBenefit mCardBenefitInfo;

  @Bindable
  protected MemberCardInfo mCardInfo;

  /**
   * Boxed Boolean, so an unset value (null) is distinct from false.
   */
  @Bindable
  protected Boolean mShowBenefit;

  /**
   * Protected, so only subclasses create instances. The view arguments are stored as given, with
   * no null checks of the kind bind performs in the view-binding classes.
   */
  protected DialogItemBenefitCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMemberBenefitLogo, AppCompatTextView tvCardBenefitName,
      AppCompatTextView tvCardName, AppCompatTextView tvCardNo, AppCompatTextView tvCardPeople,
      AppCompatTextView tvCardPhone, AppCompatTextView tvCardTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberBenefitLogo = ivMemberBenefitLogo;
    this.tvCardBenefitName = tvCardBenefitName;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCardPeople = tvCardPeople;
    this.tvCardPhone = tvCardPhone;
    this.tvCardTime = tvCardTime;
    this.viewLine = viewLine;
  }

  /**
   * Abstract, so the body comes from a subclass. getCardBenefitInfo reflects this call only if
   * that body writes mCardBenefitInfo.
   */
  public abstract void setCardBenefitInfo(@Nullable MemberBenefit CardBenefitInfo);

  @Nullable
  public MemberBenefit getCardBenefitInfo() {
    return mCardBenefitInfo;
  }

  public abstract void setCardInfo(@Nullable MemberCardInfo CardInfo);

  @Nullable
  public MemberCardInfo getCardInfo() {
    return mCardInfo;
  }

  public abstract void setShowBenefit(@Nullable Boolean ShowBenefit);

  @Nullable
  public Boolean getShowBenefit() {
    return mShowBenefit;
  }

  @NonNull
  public static DialogItemBenefitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBenefitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_item_benefit_card and creates its binding in one step. The
    // explicit type argument fixes the returned binding type.
    return ViewDataBinding.<DialogItemBenefitCardBinding>inflateInternal(inflater, R.layout.dialog_item_benefit_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemBenefitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBenefitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // parent.
    return ViewDataBinding.<DialogItemBenefitCardBinding>inflateInternal(inflater, R.layout.dialog_item_benefit_card, null, false, component);
  }

  @NonNull
  public static DialogItemBenefitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemBenefitCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding builds the binding that belongs to this layout. The
    // cast then narrows its general ViewDataBinding result to this class.
    return (DialogItemBenefitCardBinding)bind(component, view, R.layout.dialog_item_benefit_card);
  }
}
