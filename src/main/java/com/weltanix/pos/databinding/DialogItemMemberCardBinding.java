/*
 * Holds the ten views of the member card item layout (nine AppCompatTextView and the tvSwitchCard
 * RoundTextView) and two bindable values, cardInfo and showSwitchCard. The setters are abstract,
 * so a subclass decides how new values reach the views, while the getters simply return the stored
 * fields. Each inflate and bind overload ends in inflateInternal or bind with
 * R.layout.dialog_item_member_card. The shorter overloads pass DataBindingUtil's default
 * component.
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

import com.weltanix.lib_data.remote.entity.MemberCardInfo;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogItemMemberCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvCardLevel;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardNo;

  @NonNull
  public final AppCompatTextView tvCardPeople;

  @NonNull
  public final AppCompatTextView tvCardPhone;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointAmount;

  @NonNull
  public final RoundTextView tvSwitchCard;

  /**
   * cardInfo may be null; the getter returns whatever the subclass setter last stored.
   */
  @Bindable
  protected MemberCardInfo mCardInfo;

  /**
   * This is a Boolean, not a boolean, so it can be null before any value is set.
   */
  @Bindable
  protected Boolean mShowSwitchCard;

  /**
   * Each view is stored once here; the fields are final, so the same view objects are kept for the
   * life of the binding.
   */
  protected DialogItemMemberCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvBalance, AppCompatTextView tvBalanceAmount,
      AppCompatTextView tvCardLevel, AppCompatTextView tvCardName, AppCompatTextView tvCardNo,
      AppCompatTextView tvCardPeople, AppCompatTextView tvCardPhone, AppCompatTextView tvPoint,
      AppCompatTextView tvPointAmount, RoundTextView tvSwitchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCardLevel = tvCardLevel;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCardPeople = tvCardPeople;
    this.tvCardPhone = tvCardPhone;
    this.tvPoint = tvPoint;
    this.tvPointAmount = tvPointAmount;
    this.tvSwitchCard = tvSwitchCard;
  }

  public abstract void setCardInfo(@Nullable MemberCardInfo CardInfo);

  @Nullable
  public MemberCardInfo getCardInfo() {
    return mCardInfo;
  }

  public abstract void setShowSwitchCard(@Nullable Boolean ShowSwitchCard);

  @Nullable
  public Boolean getShowSwitchCard() {
    return mShowSwitchCard;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether root becomes the parent or
   * only lends layout params.
   */
  @NonNull
  public static DialogItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.dialog_item_member_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogItemMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must add the returned root view itself.
    return inflateInternal(inflater, R.layout.dialog_item_member_card, null, false, bindingComponent);
  }

  @Nullable
  public static DialogItemMemberCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static DialogItemMemberCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogItemMemberCardBinding)bind(bindingComponent, view, R.layout.dialog_item_member_card);
  }
}
