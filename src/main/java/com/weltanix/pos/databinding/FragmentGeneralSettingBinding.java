/*
 * Holds typed references to the views of the fragment_general_setting layout, so settings code can
 * read and drive them without looking them up by id. A subclass builds an instance by resolving
 * each view and handing it to the protected constructor, which stores it in a final field that
 * never changes afterwards. The static inflate methods create the views from the layout resource
 * and return the binding, and bind wraps a root view that is already inflated. Each entry point
 * without a component argument passes the default component from DataBindingUtil to the matching
 * overload that takes one, so those overloads do the work.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Abstract, so callers get an instance of a subclass through inflate or bind; it declares no
 * binding variables or setters, so it exposes views plus the lifecycle inherited from
 * ViewDataBinding.
 */
public abstract class FragmentGeneralSettingBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only plain View operations such as visibility, alpha or click listeners
   * are available on it without a cast.
   */
  @NonNull
  public final View backgroundSettingOverlay;

  @NonNull
  public final AppCompatCheckBox cbCash;

  @NonNull
  public final AppCompatCheckBox cbMemberCardTruncate;

  /**
   * Although named like the check boxes, this field, cbOpenEngine and cbViceScreen are image
   * buttons, which do not implement Checkable, so any on/off state for them has to be kept outside
   * the view.
   */
  @NonNull
  public final AppCompatImageButton cbOpenCamera;

  @NonNull
  public final AppCompatImageButton cbOpenEngine;

  @NonNull
  public final AppCompatCheckBox cbQueryGoods;

  @NonNull
  public final AppCompatCheckBox cbScale;

  @NonNull
  public final AppCompatCheckBox cbScaleDialog;

  @NonNull
  public final AppCompatImageButton cbViceScreen;

  @NonNull
  public final RoundConstraintLayout clScaleBaud;

  @NonNull
  public final RoundConstraintLayout clScalePort;

  /**
   * getText() returns whatever the user typed, possibly empty; parsing it as a number and checking
   * it against the start index are not done here, so calling code has to handle empty or
   * non-numeric input.
   */
  @NonNull
  public final AppCompatEditText etTruncateEndIndex;

  @NonNull
  public final AppCompatEditText etTruncateStartIndex;

  /**
   * A ConstraintLayout Group holds no views of its own; setting its visibility applies to every
   * view it references in the layout, so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupScale;

  @NonNull
  public final Group groupScaleDialog;

  /**
   * Checking a RadioButton unchecks its siblings only when they share a parent RadioGroup; which
   * group each rb field belongs to is fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbDarknessBackground;

  @NonNull
  public final RadioButton rbDh;

  @NonNull
  public final RadioButton rbDj;

  @NonNull
  public final RadioButton rbFast;

  @NonNull
  public final RadioButton rbFontBig;

  @NonNull
  public final RadioButton rbFontDefault;

  @NonNull
  public final RadioButton rbFontSmall;

  @NonNull
  public final RadioButton rbGrayBackground;

  @NonNull
  public final RadioButton rbJin;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbKs;

  @NonNull
  public final RadioButton rbLightBackground;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbQt;

  @NonNull
  public final RadioButton rbSm;

  @NonNull
  public final RadioButton rbZq;

  /**
   * getCheckedRadioButtonId() on any of the rg groups returns the id of the checked child, or -1
   * when none is checked, so callers compare it against the ids of the rb fields and must handle
   * -1.
   */
  @NonNull
  public final RadioGroup rgBackgroundSetting;

  @NonNull
  public final RadioGroup rgFontSetting;

  @NonNull
  public final RadioGroup rgScaleBrand;

  @NonNull
  public final RadioGroup rgScaleMode;

  @NonNull
  public final RadioGroup rgScaleUnit;

  @NonNull
  public final AppCompatTextView tvCash;

  @NonNull
  public final RoundTextView tvCashTest;

  @NonNull
  public final RoundTextView tvChangeBackgroundHeaderLabel;

  @NonNull
  public final AppCompatTextView tvChangeBackgroundLabel;

  @NonNull
  public final AppCompatTextView tvChangeBackgroundTitle;

  @NonNull
  public final RoundTextView tvDownloadEngine;

  @NonNull
  public final RoundTextView tvDownloadRemote;

  @NonNull
  public final AppCompatTextView tvDownloadRemoteDesk;

  @NonNull
  public final AppCompatTextView tvFontSettingLabel;

  @NonNull
  public final RoundTextView tvGoodsFontLabel;

  @NonNull
  public final AppCompatTextView tvGoodsFontTitle;

  @NonNull
  public final AppCompatTextView tvMemberCardTitle;

  @NonNull
  public final RoundTextView tvMemberCardTitleLabel;

  @NonNull
  public final AppCompatTextView tvMemberTruncateSetting;

  @NonNull
  public final AppCompatTextView tvOpenEngine;

  @NonNull
  public final RoundTextView tvOpenEngineTest;

  @NonNull
  public final AppCompatTextView tvOpenScanCamera;

  @NonNull
  public final AppCompatTextView tvOtherTitle;

  @NonNull
  public final RoundTextView tvOtherTitleLabel;

  @NonNull
  public final RoundTextView tvQueryGoodsHint;

  @NonNull
  public final AppCompatTextView tvQueryGoodsLabel;

  @NonNull
  public final AppCompatTextView tvReadMemberCardLabel;

  @NonNull
  public final AppCompatTextView tvScaleBaud;

  @NonNull
  public final AppCompatTextView tvScaleBrandLabel;

  @NonNull
  public final RoundTextView tvScaleDialogHint;

  @NonNull
  public final AppCompatTextView tvScaleDialogLabel;

  @NonNull
  public final RoundTextView tvScaleModeHint;

  @NonNull
  public final AppCompatTextView tvScaleModeLabel;

  @NonNull
  public final AppCompatTextView tvScaleOpenLabel;

  @NonNull
  public final AppCompatTextView tvScalePort;

  @NonNull
  public final AppCompatTextView tvScaleSetting;

  @NonNull
  public final AppCompatTextView tvScaleTitle;

  @NonNull
  public final RoundTextView tvScaleTitleLabel;

  @NonNull
  public final RoundTextView tvScaleUnitHint;

  @NonNull
  public final AppCompatTextView tvScaleUnitLabel;

  @NonNull
  public final AppCompatTextView tvTargetSearchTitle;

  @NonNull
  public final RoundTextView tvTargetSearchTitleLabel;

  @NonNull
  public final AppCompatTextView tvTruncateEndIndex;

  @NonNull
  public final AppCompatTextView tvTruncateStartIndex;

  @NonNull
  public final AppCompatTextView tvViceScreen;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout,
   * so a subclass must pass each view at exactly this position; two neighbours of the same type,
   * such as etTruncateEndIndex and etTruncateStartIndex, would still compile if swapped and would
   * bind the wrong view. _localFieldCount tells ViewDataBinding how many observable fields the
   * binding tracks.
   */
  protected FragmentGeneralSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundSettingOverlay, AppCompatCheckBox cbCash, AppCompatCheckBox cbMemberCardTruncate,
      AppCompatImageButton cbOpenCamera, AppCompatImageButton cbOpenEngine,
      AppCompatCheckBox cbQueryGoods, AppCompatCheckBox cbScale, AppCompatCheckBox cbScaleDialog,
      AppCompatImageButton cbViceScreen, RoundConstraintLayout clScaleBaud,
      RoundConstraintLayout clScalePort, AppCompatEditText etTruncateEndIndex,
      AppCompatEditText etTruncateStartIndex, Group groupScale, Group groupScaleDialog,
      RadioButton rbDarknessBackground, RadioButton rbDh, RadioButton rbDj, RadioButton rbFast,
      RadioButton rbFontBig, RadioButton rbFontDefault, RadioButton rbFontSmall,
      RadioButton rbGrayBackground, RadioButton rbJin, RadioButton rbKg, RadioButton rbKs,
      RadioButton rbLightBackground, RadioButton rbNormal, RadioButton rbQt, RadioButton rbSm,
      RadioButton rbZq, RadioGroup rgBackgroundSetting, RadioGroup rgFontSetting,
      RadioGroup rgScaleBrand, RadioGroup rgScaleMode, RadioGroup rgScaleUnit,
      AppCompatTextView tvCash, RoundTextView tvCashTest, RoundTextView tvChangeBackgroundHeaderLabel,
      AppCompatTextView tvChangeBackgroundLabel, AppCompatTextView tvChangeBackgroundTitle,
      RoundTextView tvDownloadEngine, RoundTextView tvDownloadRemote,
      AppCompatTextView tvDownloadRemoteDesk, AppCompatTextView tvFontSettingLabel,
      RoundTextView tvGoodsFontLabel, AppCompatTextView tvGoodsFontTitle,
      AppCompatTextView tvMemberCardTitle, RoundTextView tvMemberCardTitleLabel,
      AppCompatTextView tvMemberTruncateSetting, AppCompatTextView tvOpenEngine,
      RoundTextView tvOpenEngineTest, AppCompatTextView tvOpenScanCamera,
      AppCompatTextView tvOtherTitle, RoundTextView tvOtherTitleLabel,
      RoundTextView tvQueryGoodsHint, AppCompatTextView tvQueryGoodsLabel,
      AppCompatTextView tvReadMemberCardLabel, AppCompatTextView tvScaleBaud,
      AppCompatTextView tvScaleBrandLabel, RoundTextView tvScaleDialogHint,
      AppCompatTextView tvScaleDialogLabel, RoundTextView tvScaleModeHint,
      AppCompatTextView tvScaleModeLabel, AppCompatTextView tvScaleOpenLabel,
      AppCompatTextView tvScalePort, AppCompatTextView tvScaleSetting,
      AppCompatTextView tvScaleTitle, RoundTextView tvScaleTitleLabel,
      RoundTextView tvScaleUnitHint, AppCompatTextView tvScaleUnitLabel,
      AppCompatTextView tvTargetSearchTitle, RoundTextView tvTargetSearchTitleLabel,
      AppCompatTextView tvTruncateEndIndex, AppCompatTextView tvTruncateStartIndex,
      AppCompatTextView tvViceScreen) {
    // The base state, including the root and the component, is set up before any field is
    // assigned; the assignments below only copy references and read nothing, so their order does
    // not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSettingOverlay = backgroundSettingOverlay;
    this.cbCash = cbCash;
    this.cbMemberCardTruncate = cbMemberCardTruncate;
    this.cbOpenCamera = cbOpenCamera;
    this.cbOpenEngine = cbOpenEngine;
    this.cbQueryGoods = cbQueryGoods;
    this.cbScale = cbScale;
    this.cbScaleDialog = cbScaleDialog;
    this.cbViceScreen = cbViceScreen;
    this.clScaleBaud = clScaleBaud;
    this.clScalePort = clScalePort;
    this.etTruncateEndIndex = etTruncateEndIndex;
    this.etTruncateStartIndex = etTruncateStartIndex;
    this.groupScale = groupScale;
    this.groupScaleDialog = groupScaleDialog;
    this.rbDarknessBackground = rbDarknessBackground;
    this.rbDh = rbDh;
    this.rbDj = rbDj;
    this.rbFast = rbFast;
    this.rbFontBig = rbFontBig;
    this.rbFontDefault = rbFontDefault;
    this.rbFontSmall = rbFontSmall;
    this.rbGrayBackground = rbGrayBackground;
    this.rbJin = rbJin;
    this.rbKg = rbKg;
    this.rbKs = rbKs;
    this.rbLightBackground = rbLightBackground;
    this.rbNormal = rbNormal;
    this.rbQt = rbQt;
    this.rbSm = rbSm;
    this.rbZq = rbZq;
    this.rgBackgroundSetting = rgBackgroundSetting;
    this.rgFontSetting = rgFontSetting;
    this.rgScaleBrand = rgScaleBrand;
    this.rgScaleMode = rgScaleMode;
    this.rgScaleUnit = rgScaleUnit;
    this.tvCash = tvCash;
    this.tvCashTest = tvCashTest;
    this.tvChangeBackgroundHeaderLabel = tvChangeBackgroundHeaderLabel;
    this.tvChangeBackgroundLabel = tvChangeBackgroundLabel;
    this.tvChangeBackgroundTitle = tvChangeBackgroundTitle;
    this.tvDownloadEngine = tvDownloadEngine;
    this.tvDownloadRemote = tvDownloadRemote;
    this.tvDownloadRemoteDesk = tvDownloadRemoteDesk;
    this.tvFontSettingLabel = tvFontSettingLabel;
    this.tvGoodsFontLabel = tvGoodsFontLabel;
    this.tvGoodsFontTitle = tvGoodsFontTitle;
    this.tvMemberCardTitle = tvMemberCardTitle;
    this.tvMemberCardTitleLabel = tvMemberCardTitleLabel;
    this.tvMemberTruncateSetting = tvMemberTruncateSetting;
    this.tvOpenEngine = tvOpenEngine;
    this.tvOpenEngineTest = tvOpenEngineTest;
    this.tvOpenScanCamera = tvOpenScanCamera;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOtherTitleLabel = tvOtherTitleLabel;
    this.tvQueryGoodsHint = tvQueryGoodsHint;
    this.tvQueryGoodsLabel = tvQueryGoodsLabel;
    this.tvReadMemberCardLabel = tvReadMemberCardLabel;
    this.tvScaleBaud = tvScaleBaud;
    this.tvScaleBrandLabel = tvScaleBrandLabel;
    this.tvScaleDialogHint = tvScaleDialogHint;
    this.tvScaleDialogLabel = tvScaleDialogLabel;
    this.tvScaleModeHint = tvScaleModeHint;
    this.tvScaleModeLabel = tvScaleModeLabel;
    this.tvScaleOpenLabel = tvScaleOpenLabel;
    this.tvScalePort = tvScalePort;
    this.tvScaleSetting = tvScaleSetting;
    this.tvScaleTitle = tvScaleTitle;
    this.tvScaleTitleLabel = tvScaleTitleLabel;
    this.tvScaleUnitHint = tvScaleUnitHint;
    this.tvScaleUnitLabel = tvScaleUnitLabel;
    this.tvTargetSearchTitle = tvTargetSearchTitle;
    this.tvTargetSearchTitleLabel = tvTargetSearchTitleLabel;
    this.tvTruncateEndIndex = tvTruncateEndIndex;
    this.tvTruncateStartIndex = tvTruncateStartIndex;
    this.tvViceScreen = tvViceScreen;
  }

  /**
   * The default component may be null when none was set through
   * DataBindingUtil.setDefaultComponent. When attachToRoot is true the inflated view is added to
   * root, and the binding's root is still the layout's own top view.
   */
  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_general_setting; even when attachToRoot is false, a non-null root
   * supplies the layout parameters for the top view, so passing the real parent keeps the
   * layout_width and layout_height from the XML.
   */
  @Deprecated
  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralSettingBinding>inflateInternal(inflater, R.layout.fragment_general_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the top view's layout_ attributes from the XML
   * are dropped and the parent that later adds it supplies default ones.
   */
  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralSettingBinding>inflateInternal(inflater, R.layout.fragment_general_setting, null, false, component);
  }

  /**
   * Wraps views that are already inflated from this layout, such as a fragment's root, instead of
   * creating new ones.
   */
  public static FragmentGeneralSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup builds a binding for fragment_general_setting, and the
    // cast narrows the generic ViewDataBinding result to this class.
    return (FragmentGeneralSettingBinding)bind(component, view, R.layout.fragment_general_setting);
  }
}
