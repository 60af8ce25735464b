/*
 * Holds typed references to the views of layout_left_shop_title plus two view-model variables, and
 * offers static factories that inflate that layout or bind an already inflated copy. Each factory
 * delegates to ViewDataBinding with the layout id, and ViewDataBinding builds the concrete
 * binding; the protected constructor only stores views the subclass has already located. The view
 * models come in through abstract setters left to the concrete class, and the getters return the
 * stored fields as they are, null until a value is stored. The views are fixed at construction,
 * while the two variables can be replaced at any time.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class LayoutLeftShopTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScale;

  @NonNull
  public final ConstraintLayout clTakeout;

  @NonNull
  public final ConstraintLayout conOrderUpload;

  /**
   * A ConstraintLayout Flow helper: it positions the views it references inside their shared
   * parent rather than holding them as children.
   */
  @NonNull
  public final Flow flowContent;

  /**
   * A ConstraintLayout Group helper: a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupPick;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatImageView ivLoginMember;

  @NonNull
  public final AppCompatImageView ivMemberLogo;

  @NonNull
  public final AppCompatImageView ivPickCode;

  @NonNull
  public final AppCompatImageView ivScaleLogo;

  @NonNull
  public final RadioButton rbDineIn;

  @NonNull
  public final RadioButton rbTakeout;

  @NonNull
  public final RadioGroup rgTakeoutSwitch;

  /**
   * Typed only as View, so this reference gives callers no subclass-specific methods.
   */
  @NonNull
  public final View split;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceName;

  @NonNull
  public final RoundTextView tvLoginMember;

  @NonNull
  public final RoundTextView tvLogoutMember;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvMemberEmpty;

  @NonNull
  public final AppCompatTextView tvMemberLogin;

  @NonNull
  public final AppCompatTextView tvMemberName;

  @NonNull
  public final AppCompatTextView tvPickCode;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointName;

  @NonNull
  public final RoundTextView tvScalePeel;

  @NonNull
  public final AppCompatTextView tvScaleUnit;

  @NonNull
  public final AppCompatTextView tvScaleWeight;

  @NonNull
  public final RoundTextView tvScaleZero;

  @NonNull
  public final AppCompatTextView tvUploadFailure;

  @NonNull
  public final AppCompatTextView tvUploadFailureCount;

  @NonNull
  public final AppCompatTextView tvUploadOrder;

  @NonNull
  public final AppCompatTextView tvUploadSuccess;

  @NonNull
  public final AppCompatTextView tvUploadSuccessCount;

  @Bindable
  protected NormalMainViewModel mNormalViewModel;

  @Bindable
  protected OrderViewModel mOrderViewModel;

  /**
   * All views arrive already resolved. The order of the thirty-four view parameters must match the
   * order in which the concrete class passes them, and many share a type, so a swap would compile
   * and bind the wrong view.
   */
  protected LayoutLeftShopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScale, ConstraintLayout clTakeout, ConstraintLayout conOrderUpload,
      Flow flowContent, Group groupPick, AppCompatImageView ivBenefit,
      AppCompatImageView ivLoginMember, AppCompatImageView ivMemberLogo,
      AppCompatImageView ivPickCode, AppCompatImageView ivScaleLogo, RadioButton rbDineIn,
      RadioButton rbTakeout, RadioGroup rgTakeoutSwitch, View split, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceName, RoundTextView tvLoginMember, RoundTextView tvLogoutMember,
      AppCompatTextView tvMember, AppCompatTextView tvMemberEmpty, AppCompatTextView tvMemberLogin,
      AppCompatTextView tvMemberName, AppCompatTextView tvPickCode, AppCompatTextView tvPoint,
      AppCompatTextView tvPointName, RoundTextView tvScalePeel, AppCompatTextView tvScaleUnit,
      AppCompatTextView tvScaleWeight, RoundTextView tvScaleZero, AppCompatTextView tvUploadFailure,
      AppCompatTextView tvUploadFailureCount, AppCompatTextView tvUploadOrder,
      AppCompatTextView tvUploadSuccess, AppCompatTextView tvUploadSuccessCount) {
    // _localFieldCount is the number of observable fields the concrete binding tracks; this class
    // only forwards it to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clScale = clScale;
    this.clTakeout = clTakeout;
    this.conOrderUpload = conOrderUpload;
    this.flowContent = flowContent;
    this.groupPick = groupPick;
    this.ivBenefit = ivBenefit;
    this.ivLoginMember = ivLoginMember;
    this.ivMemberLogo = ivMemberLogo;
    this.ivPickCode = ivPickCode;
    this.ivScaleLogo = ivScaleLogo;
    this.rbDineIn = rbDineIn;
    this.rbTakeout = rbTakeout;
    this.rgTakeoutSwitch = rgTakeoutSwitch;
    this.split = split;
    this.tvBalance = tvBalance;
    this.tvBalanceName = tvBalanceName;
    this.tvLoginMember = tvLoginMember;
    this.tvLogoutMember = tvLogoutMember;
    this.tvMember = tvMember;
    this.tvMemberEmpty = tvMemberEmpty;
    this.tvMemberLogin = tvMemberLogin;
    this.tvMemberName = tvMemberName;
    this.tvPickCode = tvPickCode;
    this.tvPoint = tvPoint;
    this.tvPointName = tvPointName;
    this.tvScalePeel = tvScalePeel;
    this.tvScaleUnit = tvScaleUnit;
    this.tvScaleWeight = tvScaleWeight;
    this.tvScaleZero = tvScaleZero;
    this.tvUploadFailure = tvUploadFailure;
    this.tvUploadFailureCount = tvUploadFailureCount;
    this.tvUploadOrder = tvUploadOrder;
    this.tvUploadSuccess = tvUploadSuccess;
    this.tvUploadSuccessCount = tvUploadSuccessCount;
  }

  @NonNull
  public static LayoutLeftShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true the inflated tree
    // is added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLeftShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLeftShopTitleBinding>inflateInternal(inflater, R.layout.layout_left_shop_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLeftShopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLeftShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<LayoutLeftShopTitleBinding>inflateInternal(inflater, R.layout.layout_left_shop_title, null, false, component);
  }

  @NonNull
  public static LayoutLeftShopTitleBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_left_shop_title; the result is cast to this type
    // after ViewDataBinding resolves the binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLeftShopTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLeftShopTitleBinding)bind(component, view, R.layout.layout_left_shop_title);
  }

  /**
   * How the value is stored and whether a rebind is scheduled are left to the concrete class; null
   * is accepted.
   */
  public abstract void setNormalViewModel(@Nullable NormalMainViewModel viewModel);

  @Nullable
  public NormalMainViewModel getNormalViewModel() {
    // Returns the field as stored, so it is null until a setter stores a value.
    return mNormalViewModel;
  }

  /**
   * Same contract as setNormalViewModel, for the second variable.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public OrderViewModel getOrderViewModel() {
    // Reads the field directly; it neither triggers nor waits for pending bindings.
    return mOrderViewModel;
  }
}
