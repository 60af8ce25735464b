/*
 * Turns a layout resource id plus its inflated root view into the matching data-binding object,
 * and answers the reverse lookups from tag string to layout id and from variable id to name. A
 * static SparseIntArray maps each R.layout id to a local number from 1 to 121. getDataBinder
 * switches on that number, checks the root's tag against the one string that case accepts, and
 * either constructs the BindingImpl or throws. getLayoutId and convertBrIdToString read two nested
 * static tables that are filled on first use. The constants, the lookup entries, the switch cases
 * and the tag map must all agree for a layout to resolve.
 */
package com.weltanix.pos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.databinding.ActivityLoginBindingImpl;
import com.weltanix.pos.databinding.ActivityNormalMainBindingImpl;
import com.weltanix.pos.databinding.ActivityScanBindingImpl;
import com.weltanix.pos.databinding.ActivitySelfConsumeBindingImpl;
import com.weltanix.pos.databinding.DialogAddCombinationGoodsBindingImpl;
import com.weltanix.pos.databinding.DialogAddPriceGiftGoodsBindingImpl;
import com.weltanix.pos.databinding.DialogAllPracticeBindingImpl;
import com.weltanix.pos.databinding.DialogAlterPasswordBindingImpl;
import com.weltanix.pos.databinding.DialogCallNumberBindingImpl;
import com.weltanix.pos.databinding.DialogCallNumberDetailBindingImpl;
import com.weltanix.pos.databinding.DialogCashPaymentBindingImpl;
import com.weltanix.pos.databinding.DialogChangeSalePriceBindingImpl;
import com.weltanix.pos.databinding.DialogChangeThemeHintBindingImpl;
import com.weltanix.pos.databinding.DialogChoosePracticeBindingImpl;
import com.weltanix.pos.databinding.DialogChoosePracticeDishBindingImpl;
import com.weltanix.pos.databinding.DialogChooseSideDishBindingImpl;
import com.weltanix.pos.databinding.DialogCustomerScanCloseConfirmBindingImpl;
import com.weltanix.pos.databinding.DialogCustomerScanPaymentBindingImpl;
import com.weltanix.pos.databinding.DialogEditPaymentOrderBindingImpl;
import com.weltanix.pos.databinding.DialogExtractOrderBindingImpl;
import com.weltanix.pos.databinding.DialogGiftCardPayBindingImpl;
import com.weltanix.pos.databinding.DialogItemBenefitCardBindingImpl;
import com.weltanix.pos.databinding.DialogItemCashPaymentEnumBindingImpl;
import com.weltanix.pos.databinding.DialogItemMemberCardBindingImpl;
import com.weltanix.pos.databinding.DialogLoadingBindingImpl;
import com.weltanix.pos.databinding.DialogMemberLoginBindingImpl;
import com.weltanix.pos.databinding.DialogMemberPayVerifyBindingImpl;
import com.weltanix.pos.databinding.DialogMemberPaymentBindingImpl;
import com.weltanix.pos.databinding.DialogMemberQuickPayBindingImpl;
import com.weltanix.pos.databinding.DialogMemberQuickPayNewBindingImpl;
import com.weltanix.pos.databinding.DialogOpenTakeoutHintBindingImpl;
import com.weltanix.pos.databinding.DialogPaymentErrorBindingImpl;
import com.weltanix.pos.databinding.DialogPersonalBindingImpl;
import com.weltanix.pos.databinding.DialogPresentationPermissionBindingImpl;
import com.weltanix.pos.databinding.DialogScanLoadingBindingImpl;
import com.weltanix.pos.databinding.DialogScanMemberPaymentBindingImpl;
import com.weltanix.pos.databinding.DialogScanPaymentBindingImpl;
import com.weltanix.pos.databinding.DialogScanPaymentQueryResultBindingImpl;
import com.weltanix.pos.databinding.DialogSettingPrintEditBindingImpl;
import com.weltanix.pos.databinding.DialogTempAuthBindingImpl;
import com.weltanix.pos.databinding.DialogTipBindingImpl;
import com.weltanix.pos.databinding.DialogVoucherPayBindingImpl;
import com.weltanix.pos.databinding.FragmentBackstageBindingImpl;
import com.weltanix.pos.databinding.FragmentDeviceSettingBindingImpl;
import com.weltanix.pos.databinding.FragmentGeneralSettingBindingImpl;
import com.weltanix.pos.databinding.FragmentModeSettingBindingImpl;
import com.weltanix.pos.databinding.FragmentNormalPosBindingImpl;
import com.weltanix.pos.databinding.FragmentNotShiftRecordBindingImpl;
import com.weltanix.pos.databinding.FragmentPrinterSettingBindingImpl;
import com.weltanix.pos.databinding.FragmentQuickPaymentBindingImpl;
import com.weltanix.pos.databinding.FragmentShiftClassesBindingImpl;
import com.weltanix.pos.databinding.FragmentShiftHomeBindingImpl;
import com.weltanix.pos.databinding.FragmentShiftRecordBindingImpl;
import com.weltanix.pos.databinding.FragmentTakeoutSettingBindingImpl;
import com.weltanix.pos.databinding.ItemAddCombinationGoodsGroupRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemAddCombinationGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemAddPriceGiftGoodsBindingImpl;
import com.weltanix.pos.databinding.ItemAddPriceGiftGoodsDetailBindingImpl;
import com.weltanix.pos.databinding.ItemAllPracticeDetailRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemAllPracticeGroupRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemBluetoothBindBindingImpl;
import com.weltanix.pos.databinding.ItemBottomPayRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemCallNumberRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemCallOrderGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemChoosePracticeDishBindingImpl;
import com.weltanix.pos.databinding.ItemChoosePracticeRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemChooseSettingPrinterBindingImpl;
import com.weltanix.pos.databinding.ItemDialogMemberCouponBindingImpl;
import com.weltanix.pos.databinding.ItemDialogMenberSelectCouponBindingImpl;
import com.weltanix.pos.databinding.ItemDialogSettingPrinterBindingImpl;
import com.weltanix.pos.databinding.ItemEditTableNoRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemExtractGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemExtractOrderRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsLargeCategoryRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsNumberPadRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupVerticalRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsPracticeRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsSideDishRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsSmallCategoryBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsSpecGroupRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGoodsSpecRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemGroupMealGoodBindingImpl;
import com.weltanix.pos.databinding.ItemGroupMealWeightBindingImpl;
import com.weltanix.pos.databinding.ItemHomeFunctionRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemMoreFunctionRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemNotShiftRecordRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemOptionPromotionBindingImpl;
import com.weltanix.pos.databinding.ItemOrderGoodsShopRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemOrderSubjectDetailBindingImpl;
import com.weltanix.pos.databinding.ItemPopListRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemPresentationFullGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemPresentationGoodsRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemPresentationPayRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemPrinterPopupRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemScreenSettingBindingImpl;
import com.weltanix.pos.databinding.ItemShiftRecordRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemShiftSubjectRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemShopClerkRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemSubjectBindingImpl;
import com.weltanix.pos.databinding.ItemSubjectOrderRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemSubjectSelfConsumeBindingImpl;
import com.weltanix.pos.databinding.ItemSupplementSubjectRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemTableNoRecyclerBindingImpl;
import com.weltanix.pos.databinding.ItemVoucherRecyclerBindingImpl;
import com.weltanix.pos.databinding.LayoutChoosePracticeAndDishBindingImpl;
import com.weltanix.pos.databinding.LayoutLeftShopTitleBindingImpl;
import com.weltanix.pos.databinding.LayoutMainMemberBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainHeaderBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainLeftShopBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainRightContentBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainRightPayBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainRightPayDetailBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainShopBindingImpl;
import com.weltanix.pos.databinding.LayoutNormalMainShopControlBindingImpl;
import com.weltanix.pos.databinding.LayoutSelfConsumeContentBindingImpl;
import com.weltanix.pos.databinding.LayoutSelfConsumeHeaderBindingImpl;
import com.weltanix.pos.databinding.PopupWindowListTypeBindingImpl;
import com.weltanix.pos.databinding.PresentationMiniOrderBindingImpl;
import com.weltanix.pos.databinding.PresentationOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every table is static and written only inside static initialisers, so
 * all instances share the same data once loaded. Adding or renaming a layout touches four places
 * that must stay in step: its LAYOUT_ constant, its put in INTERNAL_LAYOUT_ID_LOOKUP, its case in
 * the single-view getDataBinder, and its tag entry in InnerLayoutIdLookup. Missing the put makes
 * getDataBinder return null for that layout. Missing the case does the same. A mismatched tag
 * string makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1 because SparseIntArray.get yields 0 for an absent key, and
   * getDataBinder reads 0 as a layout this mapper does not know. Giving any layout the number 0
   * would make it unreachable. Numbers follow the alphabetical order of the layout names,
   * activity_ layouts first, and have no meaning outside this class.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYNORMALMAIN = 2;

  private static final int LAYOUT_ACTIVITYSCAN = 3;

  private static final int LAYOUT_ACTIVITYSELFCONSUME = 4;

  /**
   * Dialog layouts occupy 5 through 42. Both the lookup block and the switch refer to these names
   * and never to the literals. Renumbering after an insertion therefore only needs the constants
   * themselves edited, provided every value stays unique and above 0.
   */
  private static final int LAYOUT_DIALOGADDCOMBINATIONGOODS = 5;

  private static final int LAYOUT_DIALOGADDPRICEGIFTGOODS = 6;

  private static final int LAYOUT_DIALOGALLPRACTICE = 7;

  private static final int LAYOUT_DIALOGALTERPASSWORD = 8;

  private static final int LAYOUT_DIALOGCALLNUMBER = 9;

  private static final int LAYOUT_DIALOGCALLNUMBERDETAIL = 10;

  private static final int LAYOUT_DIALOGCASHPAYMENT = 11;

  private static final int LAYOUT_DIALOGCHANGESALEPRICE = 12;

  private static final int LAYOUT_DIALOGCHANGETHEMEHINT = 13;

  private static final int LAYOUT_DIALOGCHOOSEPRACTICE = 14;

  private static final int LAYOUT_DIALOGCHOOSEPRACTICEDISH = 15;

  private static final int LAYOUT_DIALOGCHOOSESIDEDISH = 16;

  private static final int LAYOUT_DIALOGCUSTOMERSCANCLOSECONFIRM = 17;

  private static final int LAYOUT_DIALOGCUSTOMERSCANPAYMENT = 18;

  private static final int LAYOUT_DIALOGEDITPAYMENTORDER = 19;

  private static final int LAYOUT_DIALOGEXTRACTORDER = 20;

  private static final int LAYOUT_DIALOGGIFTCARDPAY = 21;

  private static final int LAYOUT_DIALOGITEMBENEFITCARD = 22;

  private static final int LAYOUT_DIALOGITEMCASHPAYMENTENUM = 23;

  private static final int LAYOUT_DIALOGITEMMEMBERCARD = 24;

  private static final int LAYOUT_DIALOGLOADING = 25;

  private static final int LAYOUT_DIALOGMEMBERLOGIN = 26;

  private static final int LAYOUT_DIALOGMEMBERPAYVERIFY = 27;

  private static final int LAYOUT_DIALOGMEMBERPAYMENT = 28;

  private static final int LAYOUT_DIALOGMEMBERQUICKPAY = 29;

  private static final int LAYOUT_DIALOGMEMBERQUICKPAYNEW = 30;

  private static final int LAYOUT_DIALOGOPENTAKEOUTHINT = 31;

  private static final int LAYOUT_DIALOGPAYMENTERROR = 32;

  private static final int LAYOUT_DIALOGPERSONAL = 33;

  private static final int LAYOUT_DIALOGPRESENTATIONPERMISSION = 34;

  private static final int LAYOUT_DIALOGSCANLOADING = 35;

  private static final int LAYOUT_DIALOGSCANMEMBERPAYMENT = 36;

  private static final int LAYOUT_DIALOGSCANPAYMENT = 37;

  private static final int LAYOUT_DIALOGSCANPAYMENTQUERYRESULT = 38;

  private static final int LAYOUT_DIALOGSETTINGPRINTEDIT = 39;

  private static final int LAYOUT_DIALOGTEMPAUTH = 40;

  private static final int LAYOUT_DIALOGTIP = 41;

  private static final int LAYOUT_DIALOGVOUCHERPAY = 42;

  /**
   * Fragment layouts occupy 43 through 54. Each value doubles as a case label in getDataBinder, so
   * two constants accidentally given the same value would be rejected by the compiler as duplicate
   * case labels rather than failing at run time.
   */
  private static final int LAYOUT_FRAGMENTBACKSTAGE = 43;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 44;

  private static final int LAYOUT_FRAGMENTGENERALSETTING = 45;

  private static final int LAYOUT_FRAGMENTMODESETTING = 46;

  private static final int LAYOUT_FRAGMENTNORMALPOS = 47;

  private static final int LAYOUT_FRAGMENTNOTSHIFTRECORD = 48;

  private static final int LAYOUT_FRAGMENTPRINTERSETTING = 49;

  private static final int LAYOUT_FRAGMENTQUICKPAYMENT = 50;

  private static final int LAYOUT_FRAGMENTSHIFTCLASSES = 51;

  private static final int LAYOUT_FRAGMENTSHIFTHOME = 52;

  private static final int LAYOUT_FRAGMENTSHIFTRECORD = 53;

  private static final int LAYOUT_FRAGMENTTAKEOUTSETTING = 54;

  /**
   * Item layouts occupy 55 through 106, the largest block. The constant name is always LAYOUT_
   * plus the layout name in capitals with its underscores dropped, so item_goods_spec_recycler
   * becomes LAYOUT_ITEMGOODSSPECRECYCLER.
   */
  private static final int LAYOUT_ITEMADDCOMBINATIONGOODSGROUPRECYCLER = 55;

  private static final int LAYOUT_ITEMADDCOMBINATIONGOODSRECYCLER = 56;

  private static final int LAYOUT_ITEMADDPRICEGIFTGOODS = 57;

  private static final int LAYOUT_ITEMADDPRICEGIFTGOODSDETAIL = 58;

  private static final int LAYOUT_ITEMALLPRACTICEDETAILRECYCLER = 59;

  private static final int LAYOUT_ITEMALLPRACTICEGROUPRECYCLER = 60;

  private static final int LAYOUT_ITEMBLUETOOTHBIND = 61;

  private static final int LAYOUT_ITEMBOTTOMPAYRECYCLER = 62;

  private static final int LAYOUT_ITEMCALLNUMBERRECYCLER = 63;

  private static final int LAYOUT_ITEMCALLORDERGOODSRECYCLER = 64;

  private static final int LAYOUT_ITEMCHOOSEPRACTICEDISH = 65;

  private static final int LAYOUT_ITEMCHOOSEPRACTICERECYCLER = 66;

  private static final int LAYOUT_ITEMCHOOSESETTINGPRINTER = 67;

  private static final int LAYOUT_ITEMDIALOGMEMBERCOUPON = 68;

  /**
   * Named from item_dialog_menber_select_coupon exactly as that layout is spelled. The tag string
   * in its case and the key in InnerLayoutIdLookup use the same spelling, and all three must
   * change together if the layout is renamed.
   */
  private static final int LAYOUT_ITEMDIALOGMENBERSELECTCOUPON = 69;

  private static final int LAYOUT_ITEMDIALOGSETTINGPRINTER = 70;

  private static final int LAYOUT_ITEMEDITTABLENORECYCLER = 71;

  private static final int LAYOUT_ITEMEXTRACTGOODSRECYCLER = 72;

  private static final int LAYOUT_ITEMEXTRACTORDERRECYCLER = 73;

  private static final int LAYOUT_ITEMGOODSLARGECATEGORYRECYCLER = 74;

  private static final int LAYOUT_ITEMGOODSNUMBERPADRECYCLER = 75;

  private static final int LAYOUT_ITEMGOODSPRACTICEGROUPRECYCLER = 76;

  private static final int LAYOUT_ITEMGOODSPRACTICEGROUPVERTICALRECYCLER = 77;

  private static final int LAYOUT_ITEMGOODSPRACTICERECYCLER = 78;

  private static final int LAYOUT_ITEMGOODSRECYCLER = 79;

  private static final int LAYOUT_ITEMGOODSSIDEDISHRECYCLER = 80;

  private static final int LAYOUT_ITEMGOODSSMALLCATEGORY = 81;

  private static final int LAYOUT_ITEMGOODSSPECGROUPRECYCLER = 82;

  private static final int LAYOUT_ITEMGOODSSPECRECYCLER = 83;

  private static final int LAYOUT_ITEMGROUPMEALGOOD = 84;

  private static final int LAYOUT_ITEMGROUPMEALWEIGHT = 85;

  private static final int LAYOUT_ITEMHOMEFUNCTIONRECYCLER = 86;

  private static final int LAYOUT_ITEMMOREFUNCTIONRECYCLER = 87;

  private static final int LAYOUT_ITEMNOTSHIFTRECORDRECYCLER = 88;

  private static final int LAYOUT_ITEMOPTIONPROMOTION = 89;

  private static final int LAYOUT_ITEMORDERGOODSSHOPRECYCLER = 90;

  private static final int LAYOUT_ITEMORDERSUBJECTDETAIL = 91;

  private static final int LAYOUT_ITEMPOPLISTRECYCLER = 92;

  private static final int LAYOUT_ITEMPRESENTATIONFULLGOODSRECYCLER = 93;

  private static final int LAYOUT_ITEMPRESENTATIONGOODSRECYCLER = 94;

  private static final int LAYOUT_ITEMPRESENTATIONPAYRECYCLER = 95;

  private static final int LAYOUT_ITEMPRINTERPOPUPRECYCLER = 96;

  private static final int LAYOUT_ITEMSCREENSETTING = 97;

  private static final int LAYOUT_ITEMSHIFTRECORDRECYCLER = 98;

  private static final int LAYOUT_ITEMSHIFTSUBJECTRECYCLER = 99;

  private static final int LAYOUT_ITEMSHOPCLERKRECYCLER = 100;

  private static final int LAYOUT_ITEMSUBJECT = 101;

  private static final int LAYOUT_ITEMSUBJECTORDERRECYCLER = 102;

  private static final int LAYOUT_ITEMSUBJECTSELFCONSUME = 103;

  private static final int LAYOUT_ITEMSUPPLEMENTSUBJECTRECYCLER = 104;

  private static final int LAYOUT_ITEMTABLENORECYCLER = 105;

  private static final int LAYOUT_ITEMVOUCHERRECYCLER = 106;

  /**
   * Layouts whose own names start with layout_ occupy 107 through 118, which is why the prefix
   * appears twice in these constant names.
   */
  private static final int LAYOUT_LAYOUTCHOOSEPRACTICEANDDISH = 107;

  private static final int LAYOUT_LAYOUTLEFTSHOPTITLE = 108;

  private static final int LAYOUT_LAYOUTMAINMEMBER = 109;

  private static final int LAYOUT_LAYOUTNORMALMAINHEADER = 110;

  private static final int LAYOUT_LAYOUTNORMALMAINLEFTSHOP = 111;

  private static final int LAYOUT_LAYOUTNORMALMAINRIGHTCONTENT = 112;

  private static final int LAYOUT_LAYOUTNORMALMAINRIGHTPAY = 113;

  private static final int LAYOUT_LAYOUTNORMALMAINRIGHTPAYDETAIL = 114;

  private static final int LAYOUT_LAYOUTNORMALMAINSHOP = 115;

  private static final int LAYOUT_LAYOUTNORMALMAINSHOPCONTROL = 116;

  private static final int LAYOUT_LAYOUTSELFCONSUMECONTENT = 117;

  private static final int LAYOUT_LAYOUTSELFCONSUMEHEADER = 118;

  /**
   * The popup and presentation layouts take 119 to 121 and close the sequence.
   */
  private static final int LAYOUT_POPUPWINDOWLISTTYPE = 119;

  private static final int LAYOUT_PRESENTATIONMINIORDER = 120;

  /**
   * 121 is the highest local number and equals the count of layouts. It also matches the initial
   * capacity given to both layout tables.
   */
  private static final int LAYOUT_PRESENTATIONORDER = 121;

  /**
   * Keyed by R.layout resource id, valued by the local number. getDataBinder relies on the
   * absent-key result 0 to reject foreign ids, so the table must never store 0 as a value. The
   * initial capacity of 121 equals the number of puts in the static block, so the backing arrays
   * need not grow while it runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Runs once, when the class is initialised, before any method can read the table. Example:
    // this put lets getDataBinder(component, view, R.layout.activity_login) find 1 and so reach
    // the LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_main, LAYOUT_ACTIVITYNORMALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_consume, LAYOUT_ACTIVITYSELFCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_combination_goods, LAYOUT_DIALOGADDCOMBINATIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_price_gift_goods, LAYOUT_DIALOGADDPRICEGIFTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_practice, LAYOUT_DIALOGALLPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alter_password, LAYOUT_DIALOGALTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_number, LAYOUT_DIALOGCALLNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_number_detail, LAYOUT_DIALOGCALLNUMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_payment, LAYOUT_DIALOGCASHPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_sale_price, LAYOUT_DIALOGCHANGESALEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_theme_hint, LAYOUT_DIALOGCHANGETHEMEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_practice, LAYOUT_DIALOGCHOOSEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_practice_dish, LAYOUT_DIALOGCHOOSEPRACTICEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_side_dish, LAYOUT_DIALOGCHOOSESIDEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_scan_close_confirm, LAYOUT_DIALOGCUSTOMERSCANCLOSECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_scan_payment, LAYOUT_DIALOGCUSTOMERSCANPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_payment_order, LAYOUT_DIALOGEDITPAYMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extract_order, LAYOUT_DIALOGEXTRACTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_card_pay, LAYOUT_DIALOGGIFTCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_benefit_card, LAYOUT_DIALOGITEMBENEFITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_cash_payment_enum, LAYOUT_DIALOGITEMCASHPAYMENTENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_member_card, LAYOUT_DIALOGITEMMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_login, LAYOUT_DIALOGMEMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_pay_verify, LAYOUT_DIALOGMEMBERPAYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_payment, LAYOUT_DIALOGMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_quick_pay, LAYOUT_DIALOGMEMBERQUICKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_quick_pay_new, LAYOUT_DIALOGMEMBERQUICKPAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_takeout_hint, LAYOUT_DIALOGOPENTAKEOUTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_error, LAYOUT_DIALOGPAYMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal, LAYOUT_DIALOGPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_presentation_permission, LAYOUT_DIALOGPRESENTATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_loading, LAYOUT_DIALOGSCANLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_member_payment, LAYOUT_DIALOGSCANMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_payment, LAYOUT_DIALOGSCANPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_payment_query_result, LAYOUT_DIALOGSCANPAYMENTQUERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_print_edit, LAYOUT_DIALOGSETTINGPRINTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_temp_auth, LAYOUT_DIALOGTEMPAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher_pay, LAYOUT_DIALOGVOUCHERPAY);
    // Fragment layouts are registered from here on. Each put must pair a layout with its own
    // constant. Example: pairing R.layout.fragment_backstage with LAYOUT_FRAGMENTDEVICESETTING
    // would send a view tagged layout/fragment_backstage_0 to the device-setting case, and that
    // case throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backstage, LAYOUT_FRAGMENTBACKSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting, LAYOUT_FRAGMENTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_setting, LAYOUT_FRAGMENTGENERALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mode_setting, LAYOUT_FRAGMENTMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_pos, LAYOUT_FRAGMENTNORMALPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_shift_record, LAYOUT_FRAGMENTNOTSHIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_setting, LAYOUT_FRAGMENTPRINTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_payment, LAYOUT_FRAGMENTQUICKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_classes, LAYOUT_FRAGMENTSHIFTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_home, LAYOUT_FRAGMENTSHIFTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_record, LAYOUT_FRAGMENTSHIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeout_setting, LAYOUT_FRAGMENTTAKEOUTSETTING);
    // Item layouts start here. SparseIntArray keeps its keys sorted internally and searches them
    // by key, so the order of these puts does not affect lookups. The order only mirrors the
    // constants for readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_combination_goods_group_recycler, LAYOUT_ITEMADDCOMBINATIONGOODSGROUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_combination_goods_recycler, LAYOUT_ITEMADDCOMBINATIONGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_price_gift_goods, LAYOUT_ITEMADDPRICEGIFTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_price_gift_goods_detail, LAYOUT_ITEMADDPRICEGIFTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_practice_detail_recycler, LAYOUT_ITEMALLPRACTICEDETAILRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_practice_group_recycler, LAYOUT_ITEMALLPRACTICEGROUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth_bind, LAYOUT_ITEMBLUETOOTHBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_pay_recycler, LAYOUT_ITEMBOTTOMPAYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_number_recycler, LAYOUT_ITEMCALLNUMBERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_order_goods_recycler, LAYOUT_ITEMCALLORDERGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_practice_dish, LAYOUT_ITEMCHOOSEPRACTICEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_practice_recycler, LAYOUT_ITEMCHOOSEPRACTICERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_setting_printer, LAYOUT_ITEMCHOOSESETTINGPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_member_coupon, LAYOUT_ITEMDIALOGMEMBERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_menber_select_coupon, LAYOUT_ITEMDIALOGMENBERSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_setting_printer, LAYOUT_ITEMDIALOGSETTINGPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_table_no_recycler, LAYOUT_ITEMEDITTABLENORECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extract_goods_recycler, LAYOUT_ITEMEXTRACTGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extract_order_recycler, LAYOUT_ITEMEXTRACTORDERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_large_category_recycler, LAYOUT_ITEMGOODSLARGECATEGORYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_number_pad_recycler, LAYOUT_ITEMGOODSNUMBERPADRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_practice_group_recycler, LAYOUT_ITEMGOODSPRACTICEGROUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_practice_group_vertical_recycler, LAYOUT_ITEMGOODSPRACTICEGROUPVERTICALRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_practice_recycler, LAYOUT_ITEMGOODSPRACTICERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_recycler, LAYOUT_ITEMGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_side_dish_recycler, LAYOUT_ITEMGOODSSIDEDISHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_small_category, LAYOUT_ITEMGOODSSMALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_spec_group_recycler, LAYOUT_ITEMGOODSSPECGROUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_spec_recycler, LAYOUT_ITEMGOODSSPECRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_meal_good, LAYOUT_ITEMGROUPMEALGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_meal_weight, LAYOUT_ITEMGROUPMEALWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_function_recycler, LAYOUT_ITEMHOMEFUNCTIONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_function_recycler, LAYOUT_ITEMMOREFUNCTIONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_shift_record_recycler, LAYOUT_ITEMNOTSHIFTRECORDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_promotion, LAYOUT_ITEMOPTIONPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_shop_recycler, LAYOUT_ITEMORDERGOODSSHOPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_subject_detail, LAYOUT_ITEMORDERSUBJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_list_recycler, LAYOUT_ITEMPOPLISTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_presentation_full_goods_recycler, LAYOUT_ITEMPRESENTATIONFULLGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_presentation_goods_recycler, LAYOUT_ITEMPRESENTATIONGOODSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_presentation_pay_recycler, LAYOUT_ITEMPRESENTATIONPAYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_printer_popup_recycler, LAYOUT_ITEMPRINTERPOPUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting, LAYOUT_ITEMSCREENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_record_recycler, LAYOUT_ITEMSHIFTRECORDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_subject_recycler, LAYOUT_ITEMSHIFTSUBJECTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_clerk_recycler, LAYOUT_ITEMSHOPCLERKRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_order_recycler, LAYOUT_ITEMSUBJECTORDERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_self_consume, LAYOUT_ITEMSUBJECTSELFCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplement_subject_recycler, LAYOUT_ITEMSUPPLEMENTSUBJECTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_no_recycler, LAYOUT_ITEMTABLENORECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_recycler, LAYOUT_ITEMVOUCHERRECYCLER);
    // The layout_-prefixed layouts are registered the same way as the others and get no special
    // handling in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_practice_and_dish, LAYOUT_LAYOUTCHOOSEPRACTICEANDDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_left_shop_title, LAYOUT_LAYOUTLEFTSHOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_member, LAYOUT_LAYOUTMAINMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_header, LAYOUT_LAYOUTNORMALMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_left_shop, LAYOUT_LAYOUTNORMALMAINLEFTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_right_content, LAYOUT_LAYOUTNORMALMAINRIGHTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_right_pay, LAYOUT_LAYOUTNORMALMAINRIGHTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_right_pay_detail, LAYOUT_LAYOUTNORMALMAINRIGHTPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_shop, LAYOUT_LAYOUTNORMALMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_main_shop_control, LAYOUT_LAYOUTNORMALMAINSHOPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_self_consume_content, LAYOUT_LAYOUTSELFCONSUMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_self_consume_header, LAYOUT_LAYOUTSELFCONSUMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_list_type, LAYOUT_POPUPWINDOWLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_mini_order, LAYOUT_PRESENTATIONMINIORDER);
    // This is the last of the 121 puts. A layout that is not put here is invisible to
    // getDataBinder, even if a case and a tag entry exist for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_order, LAYOUT_PRESENTATIONORDER);
  }

  /**
   * Builds the binding for a single-root layout. It first translates layoutId, then requires a
   * non-null tag on the root, then picks the case for the local number and compares the tag with
   * the only tag that case accepts. Every case either returns a new binding or throws, so null
   * comes back only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this table does not hold gives 0 here. The view is not touched in that case, so even a
    // null view produces a null result instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local numbers run from 1 to 121, so this test and a test for non-zero accept exactly the
    // same keys.
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object serves the null test, the equals comparison in
      // the chosen case and the error text.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException before the switch
      // runs, so a null tag never reaches any case's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every positive value the lookup can return has a case, so
      // control leaves the switch only through a return or a throw. A positive number without a
      // case would fall out of the switch and reach the final return null.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_login translates to 1. A root tagged layout/activity_login_0
        // yields ActivityLoginBindingImpl. A root tagged layout/activity_scan_0 instead throws
        // IllegalArgumentException naming activity_login and quoting the received tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          // The literal is the receiver of equals. A tag of another type, such as an Integer,
          // therefore compares false and ends in the throw below rather than failing with a cast
          // error. The comparison is exact and case-sensitive.
          if ("layout/activity_login_0".equals(tag)) {
            // A new binding object is constructed on every call and nothing is cached, so two
            // calls for the same view produce two separate bindings.
            return new ActivityLoginBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found on the root view.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALMAIN: {
          if ("layout/activity_normal_main_0".equals(tag)) {
            return new ActivityNormalMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFCONSUME: {
          if ("layout/activity_self_consume_0".equals(tag)) {
            return new ActivitySelfConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_consume is invalid. Received: " + tag);
        }
        // Example: R.layout.dialog_add_combination_goods translates to 5. Only the exact string
        // layout/dialog_add_combination_goods_0 passes, so a root carrying the tag of
        // item_add_combination_goods_recycler ends in the throw below.
        case  LAYOUT_DIALOGADDCOMBINATIONGOODS: {
          if ("layout/dialog_add_combination_goods_0".equals(tag)) {
            return new DialogAddCombinationGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_combination_goods is invalid. Received: " + tag);
        }
        // Local number 6. The related item_add_price_gift_goods and its detail layout sit at 57
        // and 58, each with its own case, tag and binding class, so none of them can stand in for
        // another.
        case  LAYOUT_DIALOGADDPRICEGIFTGOODS: {
          if ("layout/dialog_add_price_gift_goods_0".equals(tag)) {
            return new DialogAddPriceGiftGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_price_gift_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLPRACTICE: {
          if ("layout/dialog_all_practice_0".equals(tag)) {
            return new DialogAllPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALTERPASSWORD: {
          if ("layout/dialog_alter_password_0".equals(tag)) {
            return new DialogAlterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alter_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLNUMBER: {
          if ("layout/dialog_call_number_0".equals(tag)) {
            return new DialogCallNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLNUMBERDETAIL: {
          if ("layout/dialog_call_number_detail_0".equals(tag)) {
            return new DialogCallNumberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_number_detail is invalid. Received: " + tag);
        }
        // Local number 11. A tag that differs only in letter case, such as
        // LAYOUT/dialog_cash_payment_0, fails equals like any other wrong tag and throws.
        case  LAYOUT_DIALOGCASHPAYMENT: {
          if ("layout/dialog_cash_payment_0".equals(tag)) {
            return new DialogCashPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_payment is invalid. Received: " + tag);
        }
        // Local number 12. The binding is built around the view passed in, and this method never
        // inflates anything itself. The root must therefore already carry the
        // dialog_change_sale_price tag for this case to succeed.
        case  LAYOUT_DIALOGCHANGESALEPRICE: {
          if ("layout/dialog_change_sale_price_0".equals(tag)) {
            return new DialogChangeSalePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_sale_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGETHEMEHINT: {
          if ("layout/dialog_change_theme_hint_0".equals(tag)) {
            return new DialogChangeThemeHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_theme_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPRACTICE: {
          if ("layout/dialog_choose_practice_0".equals(tag)) {
            return new DialogChoosePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPRACTICEDISH: {
          if ("layout/dialog_choose_practice_dish_0".equals(tag)) {
            return new DialogChoosePracticeDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_practice_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSESIDEDISH: {
          if ("layout/dialog_choose_side_dish_0".equals(tag)) {
            return new DialogChooseSideDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_side_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSCANCLOSECONFIRM: {
          if ("layout/dialog_customer_scan_close_confirm_0".equals(tag)) {
            return new DialogCustomerScanCloseConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_scan_close_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSCANPAYMENT: {
          if ("layout/dialog_customer_scan_payment_0".equals(tag)) {
            return new DialogCustomerScanPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_scan_payment is invalid. Received: " + tag);
        }
        // Local number 19. The component argument goes to the constructor unchanged, and this
        // mapper neither reads nor stores it.
        case  LAYOUT_DIALOGEDITPAYMENTORDER: {
          if ("layout/dialog_edit_payment_order_0".equals(tag)) {
            return new DialogEditPaymentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_payment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXTRACTORDER: {
          if ("layout/dialog_extract_order_0".equals(tag)) {
            return new DialogExtractOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extract_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTCARDPAY: {
          if ("layout/dialog_gift_card_pay_0".equals(tag)) {
            return new DialogGiftCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_card_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMBENEFITCARD: {
          if ("layout/dialog_item_benefit_card_0".equals(tag)) {
            return new DialogItemBenefitCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_benefit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMCASHPAYMENTENUM: {
          if ("layout/dialog_item_cash_payment_enum_0".equals(tag)) {
            return new DialogItemCashPaymentEnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_cash_payment_enum is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMMEMBERCARD: {
          if ("layout/dialog_item_member_card_0".equals(tag)) {
            return new DialogItemMemberCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_member_card is invalid. Received: " + tag);
        }
        // Local number 25. As in every case, the switch picks the case from layoutId before the
        // tag is compared. The error text therefore names dialog_loading, the layout the caller
        // asked for, not the layout the tag belongs to.
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERLOGIN: {
          if ("layout/dialog_member_login_0".equals(tag)) {
            return new DialogMemberLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERPAYVERIFY: {
          if ("layout/dialog_member_pay_verify_0".equals(tag)) {
            return new DialogMemberPayVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_pay_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERPAYMENT: {
          if ("layout/dialog_member_payment_0".equals(tag)) {
            return new DialogMemberPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERQUICKPAY: {
          if ("layout/dialog_member_quick_pay_0".equals(tag)) {
            return new DialogMemberQuickPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_quick_pay is invalid. Received: " + tag);
        }
        // Local number 30. Its tag shares a prefix with dialog_member_quick_pay at 29, but equals
        // compares whole strings, so neither case accepts the other's tag. A view of one layout
        // passed with the other's layoutId throws.
        case  LAYOUT_DIALOGMEMBERQUICKPAYNEW: {
          if ("layout/dialog_member_quick_pay_new_0".equals(tag)) {
            return new DialogMemberQuickPayNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_quick_pay_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENTAKEOUTHINT: {
          if ("layout/dialog_open_takeout_hint_0".equals(tag)) {
            return new DialogOpenTakeoutHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_takeout_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTERROR: {
          if ("layout/dialog_payment_error_0".equals(tag)) {
            return new DialogPaymentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERSONAL: {
          if ("layout/dialog_personal_0".equals(tag)) {
            return new DialogPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_personal is invalid. Received: " + tag);
        }
        // Local number 34. It passes the same two arguments as every other case, component first
        // and view second, and returns DialogPresentationPermissionBindingImpl.
        case  LAYOUT_DIALOGPRESENTATIONPERMISSION: {
          if ("layout/dialog_presentation_permission_0".equals(tag)) {
            return new DialogPresentationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_presentation_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANLOADING: {
          if ("layout/dialog_scan_loading_0".equals(tag)) {
            return new DialogScanLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANMEMBERPAYMENT: {
          if ("layout/dialog_scan_member_payment_0".equals(tag)) {
            return new DialogScanMemberPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_member_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANPAYMENT: {
          if ("layout/dialog_scan_payment_0".equals(tag)) {
            return new DialogScanPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANPAYMENTQUERYRESULT: {
          if ("layout/dialog_scan_payment_query_result_0".equals(tag)) {
            return new DialogScanPaymentQueryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_payment_query_result is invalid. Received: " + tag);
        }
        // Local number 39. The method has no try blocks, so an IllegalArgumentException thrown
        // here goes straight to the caller, and no case falls back to a different binding.
        case  LAYOUT_DIALOGSETTINGPRINTEDIT: {
          if ("layout/dialog_setting_print_edit_0".equals(tag)) {
            return new DialogSettingPrintEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_print_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEMPAUTH: {
          if ("layout/dialog_temp_auth_0".equals(tag)) {
            return new DialogTempAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_temp_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVOUCHERPAY: {
          if ("layout/dialog_voucher_pay_0".equals(tag)) {
            return new DialogVoucherPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_voucher_pay is invalid. Received: " + tag);
        }
        // Fragment cases begin here. Example: getLayoutId("layout/fragment_backstage_0") returns
        // R.layout.fragment_backstage. Passing that id back here gives 43, and a root with the
        // same tag then yields FragmentBackstageBindingImpl.
        case  LAYOUT_FRAGMENTBACKSTAGE: {
          if ("layout/fragment_backstage_0".equals(tag)) {
            return new FragmentBackstageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backstage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTING: {
          if ("layout/fragment_device_setting_0".equals(tag)) {
            return new FragmentDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALSETTING: {
          if ("layout/fragment_general_setting_0".equals(tag)) {
            return new FragmentGeneralSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODESETTING: {
          if ("layout/fragment_mode_setting_0".equals(tag)) {
            return new FragmentModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNORMALPOS: {
          if ("layout/fragment_normal_pos_0".equals(tag)) {
            return new FragmentNormalPosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_normal_pos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTSHIFTRECORD: {
          if ("layout/fragment_not_shift_record_0".equals(tag)) {
            return new FragmentNotShiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_shift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERSETTING: {
          if ("layout/fragment_printer_setting_0".equals(tag)) {
            return new FragmentPrinterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKPAYMENT: {
          if ("layout/fragment_quick_payment_0".equals(tag)) {
            return new FragmentQuickPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTCLASSES: {
          if ("layout/fragment_shift_classes_0".equals(tag)) {
            return new FragmentShiftClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTHOME: {
          if ("layout/fragment_shift_home_0".equals(tag)) {
            return new FragmentShiftHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTRECORD: {
          if ("layout/fragment_shift_record_0".equals(tag)) {
            return new FragmentShiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_record is invalid. Received: " + tag);
        }
        // Local number 54 closes the fragment block, and the item block starts with the next case.
        case  LAYOUT_FRAGMENTTAKEOUTSETTING: {
          if ("layout/fragment_takeout_setting_0".equals(tag)) {
            return new FragmentTakeoutSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_takeout_setting is invalid. Received: " + tag);
        }
        // Item cases begin at local number 55. The group and non-group combination-goods layouts
        // are separate cases with separate tags, so their bindings are never interchangeable.
        case  LAYOUT_ITEMADDCOMBINATIONGOODSGROUPRECYCLER: {
          if ("layout/item_add_combination_goods_group_recycler_0".equals(tag)) {
            return new ItemAddCombinationGoodsGroupRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_combination_goods_group_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCOMBINATIONGOODSRECYCLER: {
          if ("layout/item_add_combination_goods_recycler_0".equals(tag)) {
            return new ItemAddCombinationGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_combination_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPRICEGIFTGOODS: {
          if ("layout/item_add_price_gift_goods_0".equals(tag)) {
            return new ItemAddPriceGiftGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_price_gift_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPRICEGIFTGOODSDETAIL: {
          if ("layout/item_add_price_gift_goods_detail_0".equals(tag)) {
            return new ItemAddPriceGiftGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_price_gift_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLPRACTICEDETAILRECYCLER: {
          if ("layout/item_all_practice_detail_recycler_0".equals(tag)) {
            return new ItemAllPracticeDetailRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_practice_detail_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLPRACTICEGROUPRECYCLER: {
          if ("layout/item_all_practice_group_recycler_0".equals(tag)) {
            return new ItemAllPracticeGroupRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_practice_group_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTHBIND: {
          if ("layout/item_bluetooth_bind_0".equals(tag)) {
            return new ItemBluetoothBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMPAYRECYCLER: {
          if ("layout/item_bottom_pay_recycler_0".equals(tag)) {
            return new ItemBottomPayRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_pay_recycler is invalid. Received: " + tag);
        }
        // Local number 63. Recycler item layouts such as this one take the same single-view path
        // as activities, and each call produces a separate binding for the row view passed in.
        case  LAYOUT_ITEMCALLNUMBERRECYCLER: {
          if ("layout/item_call_number_recycler_0".equals(tag)) {
            return new ItemCallNumberRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_number_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLORDERGOODSRECYCLER: {
          if ("layout/item_call_order_goods_recycler_0".equals(tag)) {
            return new ItemCallOrderGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_order_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPRACTICEDISH: {
          if ("layout/item_choose_practice_dish_0".equals(tag)) {
            return new ItemChoosePracticeDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_practice_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPRACTICERECYCLER: {
          if ("layout/item_choose_practice_recycler_0".equals(tag)) {
            return new ItemChoosePracticeRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_practice_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSESETTINGPRINTER: {
          if ("layout/item_choose_setting_printer_0".equals(tag)) {
            return new ItemChooseSettingPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_setting_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGMEMBERCOUPON: {
          if ("layout/item_dialog_member_coupon_0".equals(tag)) {
            return new ItemDialogMemberCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_member_coupon is invalid. Received: " + tag);
        }
        // Local number 69. The tag literal keeps the spelling menber, and a root tagged with any
        // other spelling is rejected.
        case  LAYOUT_ITEMDIALOGMENBERSELECTCOUPON: {
          if ("layout/item_dialog_menber_select_coupon_0".equals(tag)) {
            return new ItemDialogMenberSelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_menber_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSETTINGPRINTER: {
          if ("layout/item_dialog_setting_printer_0".equals(tag)) {
            return new ItemDialogSettingPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_setting_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITTABLENORECYCLER: {
          if ("layout/item_edit_table_no_recycler_0".equals(tag)) {
            return new ItemEditTableNoRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_table_no_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRACTGOODSRECYCLER: {
          if ("layout/item_extract_goods_recycler_0".equals(tag)) {
            return new ItemExtractGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extract_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRACTORDERRECYCLER: {
          if ("layout/item_extract_order_recycler_0".equals(tag)) {
            return new ItemExtractOrderRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extract_order_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLARGECATEGORYRECYCLER: {
          if ("layout/item_goods_large_category_recycler_0".equals(tag)) {
            return new ItemGoodsLargeCategoryRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_large_category_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSNUMBERPADRECYCLER: {
          if ("layout/item_goods_number_pad_recycler_0".equals(tag)) {
            return new ItemGoodsNumberPadRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_number_pad_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSPRACTICEGROUPRECYCLER: {
          if ("layout/item_goods_practice_group_recycler_0".equals(tag)) {
            return new ItemGoodsPracticeGroupRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_practice_group_recycler is invalid. Received: " + tag);
        }
        // Local number 77, the vertical variant. Its tag is the tag of case 76 with an extra word,
        // but the whole string is compared, so each of the two layouts reaches only its own
        // binding class.
        case  LAYOUT_ITEMGOODSPRACTICEGROUPVERTICALRECYCLER: {
          if ("layout/item_goods_practice_group_vertical_recycler_0".equals(tag)) {
            return new ItemGoodsPracticeGroupVerticalRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_practice_group_vertical_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSPRACTICERECYCLER: {
          if ("layout/item_goods_practice_recycler_0".equals(tag)) {
            return new ItemGoodsPracticeRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_practice_recycler is invalid. Received: " + tag);
        }
        // Local number 79. The tag uses the underscored layout name. The class uses the same words
        // in camel case with BindingImpl appended.
        case  LAYOUT_ITEMGOODSRECYCLER: {
          if ("layout/item_goods_recycler_0".equals(tag)) {
            return new ItemGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSIDEDISHRECYCLER: {
          if ("layout/item_goods_side_dish_recycler_0".equals(tag)) {
            return new ItemGoodsSideDishRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_side_dish_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSMALLCATEGORY: {
          if ("layout/item_goods_small_category_0".equals(tag)) {
            return new ItemGoodsSmallCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_small_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSPECGROUPRECYCLER: {
          if ("layout/item_goods_spec_group_recycler_0".equals(tag)) {
            return new ItemGoodsSpecGroupRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_spec_group_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSPECRECYCLER: {
          if ("layout/item_goods_spec_recycler_0".equals(tag)) {
            return new ItemGoodsSpecRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_spec_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEALGOOD: {
          if ("layout/item_group_meal_good_0".equals(tag)) {
            return new ItemGroupMealGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_meal_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEALWEIGHT: {
          if ("layout/item_group_meal_weight_0".equals(tag)) {
            return new ItemGroupMealWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_meal_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFUNCTIONRECYCLER: {
          if ("layout/item_home_function_recycler_0".equals(tag)) {
            return new ItemHomeFunctionRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_function_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREFUNCTIONRECYCLER: {
          if ("layout/item_more_function_recycler_0".equals(tag)) {
            return new ItemMoreFunctionRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_function_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTSHIFTRECORDRECYCLER: {
          if ("layout/item_not_shift_record_recycler_0".equals(tag)) {
            return new ItemNotShiftRecordRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_shift_record_recycler is invalid. Received: " + tag);
        }
        // Local number 89. By this point the tag is known to be non-null, so the only outcomes
        // left are this binding or the exception below.
        case  LAYOUT_ITEMOPTIONPROMOTION: {
          if ("layout/item_option_promotion_0".equals(tag)) {
            return new ItemOptionPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERGOODSSHOPRECYCLER: {
          if ("layout/item_order_goods_shop_recycler_0".equals(tag)) {
            return new ItemOrderGoodsShopRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_goods_shop_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSUBJECTDETAIL: {
          if ("layout/item_order_subject_detail_0".equals(tag)) {
            return new ItemOrderSubjectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_subject_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPLISTRECYCLER: {
          if ("layout/item_pop_list_recycler_0".equals(tag)) {
            return new ItemPopListRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_list_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESENTATIONFULLGOODSRECYCLER: {
          if ("layout/item_presentation_full_goods_recycler_0".equals(tag)) {
            return new ItemPresentationFullGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presentation_full_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESENTATIONGOODSRECYCLER: {
          if ("layout/item_presentation_goods_recycler_0".equals(tag)) {
            return new ItemPresentationGoodsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presentation_goods_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESENTATIONPAYRECYCLER: {
          if ("layout/item_presentation_pay_recycler_0".equals(tag)) {
            return new ItemPresentationPayRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presentation_pay_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTERPOPUPRECYCLER: {
          if ("layout/item_printer_popup_recycler_0".equals(tag)) {
            return new ItemPrinterPopupRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_printer_popup_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREENSETTING: {
          if ("layout/item_screen_setting_0".equals(tag)) {
            return new ItemScreenSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_setting is invalid. Received: " + tag);
        }
        // Local number 98 is item_shift_record_recycler. The not_shift variant is 88, a different
        // case, so passing one layoutId with the other's view throws.
        case  LAYOUT_ITEMSHIFTRECORDRECYCLER: {
          if ("layout/item_shift_record_recycler_0".equals(tag)) {
            return new ItemShiftRecordRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_record_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTSUBJECTRECYCLER: {
          if ("layout/item_shift_subject_recycler_0".equals(tag)) {
            return new ItemShiftSubjectRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_subject_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCLERKRECYCLER: {
          if ("layout/item_shop_clerk_recycler_0".equals(tag)) {
            return new ItemShopClerkRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_clerk_recycler is invalid. Received: " + tag);
        }
        // Local number 101. The name item_subject is also the start of item_subject_order_recycler
        // and item_subject_self_consume. Only the exact tag layout/item_subject_0 returns
        // ItemSubjectBindingImpl here.
        case  LAYOUT_ITEMSUBJECT: {
          if ("layout/item_subject_0".equals(tag)) {
            return new ItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTORDERRECYCLER: {
          if ("layout/item_subject_order_recycler_0".equals(tag)) {
            return new ItemSubjectOrderRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_order_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTSELFCONSUME: {
          if ("layout/item_subject_self_consume_0".equals(tag)) {
            return new ItemSubjectSelfConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_self_consume is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLEMENTSUBJECTRECYCLER: {
          if ("layout/item_supplement_subject_recycler_0".equals(tag)) {
            return new ItemSupplementSubjectRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplement_subject_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLENORECYCLER: {
          if ("layout/item_table_no_recycler_0".equals(tag)) {
            return new ItemTableNoRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_no_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERRECYCLER: {
          if ("layout/item_voucher_recycler_0".equals(tag)) {
            return new ItemVoucherRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_recycler is invalid. Received: " + tag);
        }
        // The layout_-prefixed cases begin at 107 and behave no differently from the other cases.
        case  LAYOUT_LAYOUTCHOOSEPRACTICEANDDISH: {
          if ("layout/layout_choose_practice_and_dish_0".equals(tag)) {
            return new LayoutChoosePracticeAndDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_practice_and_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLEFTSHOPTITLE: {
          if ("layout/layout_left_shop_title_0".equals(tag)) {
            return new LayoutLeftShopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_left_shop_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINMEMBER: {
          if ("layout/layout_main_member_0".equals(tag)) {
            return new LayoutMainMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_member is invalid. Received: " + tag);
        }
        // Local number 110 is the first of the layout_normal_main_ group, which runs to 116.
        case  LAYOUT_LAYOUTNORMALMAINHEADER: {
          if ("layout/layout_normal_main_header_0".equals(tag)) {
            return new LayoutNormalMainHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALMAINLEFTSHOP: {
          if ("layout/layout_normal_main_left_shop_0".equals(tag)) {
            return new LayoutNormalMainLeftShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_left_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALMAINRIGHTCONTENT: {
          if ("layout/layout_normal_main_right_content_0".equals(tag)) {
            return new LayoutNormalMainRightContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_right_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALMAINRIGHTPAY: {
          if ("layout/layout_normal_main_right_pay_0".equals(tag)) {
            return new LayoutNormalMainRightPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_right_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALMAINRIGHTPAYDETAIL: {
          if ("layout/layout_normal_main_right_pay_detail_0".equals(tag)) {
            return new LayoutNormalMainRightPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_right_pay_detail is invalid. Received: " + tag);
        }
        // Local number 115. Its sibling layout_normal_main_shop_control at 116 has its own tag,
        // and exact comparison keeps the two apart.
        case  LAYOUT_LAYOUTNORMALMAINSHOP: {
          if ("layout/layout_normal_main_shop_0".equals(tag)) {
            return new LayoutNormalMainShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALMAINSHOPCONTROL: {
          if ("layout/layout_normal_main_shop_control_0".equals(tag)) {
            return new LayoutNormalMainShopControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_main_shop_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELFCONSUMECONTENT: {
          if ("layout/layout_self_consume_content_0".equals(tag)) {
            return new LayoutSelfConsumeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_self_consume_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELFCONSUMEHEADER: {
          if ("layout/layout_self_consume_header_0".equals(tag)) {
            return new LayoutSelfConsumeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_self_consume_header is invalid. Received: " + tag);
        }
        // Local number 119. A popup root without a tag fails earlier with the RuntimeException,
        // not with this case's exception.
        case  LAYOUT_POPUPWINDOWLISTTYPE: {
          if ("layout/popup_window_list_type_0".equals(tag)) {
            return new PopupWindowListTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_list_type is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONMINIORDER: {
          if ("layout/presentation_mini_order_0".equals(tag)) {
            return new PresentationMiniOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_mini_order is invalid. Received: " + tag);
        }
        // This is the last case, 121. Every local number from 1 to 121 has a case, so the switch
        // ends without a default and without a path that falls through.
        case  LAYOUT_PRESENTATIONORDER: {
          if ("layout/presentation_order_0".equals(tag)) {
            return new PresentationOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views. After its checks it returns null for
   * every input and constructs no binding. A known layoutId whose first root has no tag still
   * throws RuntimeException. Only views[0] is examined, so the tags on the other roots and the
   * number of roots are ignored.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the read of views[0] below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, and an unknown layoutId skips the tag
    // test entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is read. A null element at index 0 makes getTag throw
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same exception type and text as the single-view method, so a caller cannot tell
        // the two paths apart by the message.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layouts end here with null once the tag test has passed.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Example: "layout/dialog_tip_0" gives
   * R.layout.dialog_tip, which getDataBinder then translates to 41. Every unknown string, and
   * null, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so the result would be the same 0
    // either way, but the early return skips loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser. The map is therefore
    // built on the first call to this method, not when DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null Integer means the tag was not found. Otherwise the conditional unboxes the value, and
    // 0 is the miss value that callers must test for.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to the name stored in InnerBrLookup. Ids 0 through 37 are
   * present. Any other id, negative ones included, gives null, because SparseArray.get returns
   * null for an absent key. Example: 35 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup lazily, in the same way getLayoutId does for the
    // layout map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of the base-adapters mapper from
   * the androidx data binding library. The data binding runtime merges the mappers it is given
   * with their dependencies, so layouts and ids this class does not map can still be resolved
   * there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, and an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when convertBrIdToString first touches it.
   * Keys run from 0 to 37 with no gaps, and the capacity of 38 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 holds "_all". After it, ids 1 to 37 follow the ASCII order of the names, which is why
      // the uppercase "GoodType" takes 1 ahead of "amount".
      sKeys.put(0, "_all");
      sKeys.put(1, "GoodType");
      sKeys.put(2, "amount");
      sKeys.put(3, "cardBenefitInfo");
      sKeys.put(4, "cardInfo");
      sKeys.put(5, "changeAmount");
      sKeys.put(6, "currentPos");
      sKeys.put(7, "detailModel");
      sKeys.put(8, "dialog");
      sKeys.put(9, "fontModel");
      sKeys.put(10, "goodCount");
      sKeys.put(11, "goodItem");
      sKeys.put(12, "goodLogo");
      sKeys.put(13, "goods");
      sKeys.put(14, "group");
      sKeys.put(15, "isSelect");
      sKeys.put(16, "isShortAccount");
      // Each name appears once in this table, so each name has exactly one id here. Lookups go
      // only from id to name, never the other way.
      sKeys.put(17, "item");
      sKeys.put(18, "logo_bg");
      sKeys.put(19, "normalViewModel");
      sKeys.put(20, "order");
      sKeys.put(21, "orderViewModel");
      sKeys.put(22, "payViewModel");
      sKeys.put(23, "pickupSwitch");
      sKeys.put(24, "pos");
      sKeys.put(25, "practiceItem");
      sKeys.put(26, "select");
      sKeys.put(27, "settle");
      sKeys.put(28, "showBenefit");
      sKeys.put(29, "showDivider");
      sKeys.put(30, "showSwitchCard");
      sKeys.put(31, "spec");
      sKeys.put(32, "subject");
      sKeys.put(33, "title");
      sKeys.put(34, "type");
      // Example: convertBrIdToString(35) returns this "viewModel" entry. The neighbouring 19 and
      // 21 hold the longer names ending in ViewModel.
      sKeys.put(35, "viewModel");
      sKeys.put(36, "visibleAdd");
      // 37 is the highest key, so convertBrIdToString(38) returns null.
      sKeys.put(37, "visibleCount");
    }
  }

  /**
   * The string-keyed inverse of the tag checks in getDataBinder. Each key is exactly the tag that
   * one case accepts. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that
   * case's local number, so getLayoutId followed by getDataBinder round-trips. Built on first
   * access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. It holds 121 entries, one per layout, the
     * same set as the SparseIntArray.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Example: "layout/activity_login_0" maps to R.layout.activity_login, which the table at the
      // top of the class maps to 1.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_normal_main_0", R.layout.activity_normal_main);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_self_consume_0", R.layout.activity_self_consume);
      sKeys.put("layout/dialog_add_combination_goods_0", R.layout.dialog_add_combination_goods);
      sKeys.put("layout/dialog_add_price_gift_goods_0", R.layout.dialog_add_price_gift_goods);
      sKeys.put("layout/dialog_all_practice_0", R.layout.dialog_all_practice);
      sKeys.put("layout/dialog_alter_password_0", R.layout.dialog_alter_password);
      sKeys.put("layout/dialog_call_number_0", R.layout.dialog_call_number);
      sKeys.put("layout/dialog_call_number_detail_0", R.layout.dialog_call_number_detail);
      sKeys.put("layout/dialog_cash_payment_0", R.layout.dialog_cash_payment);
      sKeys.put("layout/dialog_change_sale_price_0", R.layout.dialog_change_sale_price);
      sKeys.put("layout/dialog_change_theme_hint_0", R.layout.dialog_change_theme_hint);
      sKeys.put("layout/dialog_choose_practice_0", R.layout.dialog_choose_practice);
      sKeys.put("layout/dialog_choose_practice_dish_0", R.layout.dialog_choose_practice_dish);
      sKeys.put("layout/dialog_choose_side_dish_0", R.layout.dialog_choose_side_dish);
      sKeys.put("layout/dialog_customer_scan_close_confirm_0", R.layout.dialog_customer_scan_close_confirm);
      sKeys.put("layout/dialog_customer_scan_payment_0", R.layout.dialog_customer_scan_payment);
      sKeys.put("layout/dialog_edit_payment_order_0", R.layout.dialog_edit_payment_order);
      sKeys.put("layout/dialog_extract_order_0", R.layout.dialog_extract_order);
      sKeys.put("layout/dialog_gift_card_pay_0", R.layout.dialog_gift_card_pay);
      sKeys.put("layout/dialog_item_benefit_card_0", R.layout.dialog_item_benefit_card);
      sKeys.put("layout/dialog_item_cash_payment_enum_0", R.layout.dialog_item_cash_payment_enum);
      sKeys.put("layout/dialog_item_member_card_0", R.layout.dialog_item_member_card);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_member_login_0", R.layout.dialog_member_login);
      sKeys.put("layout/dialog_member_pay_verify_0", R.layout.dialog_member_pay_verify);
      sKeys.put("layout/dialog_member_payment_0", R.layout.dialog_member_payment);
      sKeys.put("layout/dialog_member_quick_pay_0", R.layout.dialog_member_quick_pay);
      sKeys.put("layout/dialog_member_quick_pay_new_0", R.layout.dialog_member_quick_pay_new);
      sKeys.put("layout/dialog_open_takeout_hint_0", R.layout.dialog_open_takeout_hint);
      sKeys.put("layout/dialog_payment_error_0", R.layout.dialog_payment_error);
      sKeys.put("layout/dialog_personal_0", R.layout.dialog_personal);
      sKeys.put("layout/dialog_presentation_permission_0", R.layout.dialog_presentation_permission);
      sKeys.put("layout/dialog_scan_loading_0", R.layout.dialog_scan_loading);
      sKeys.put("layout/dialog_scan_member_payment_0", R.layout.dialog_scan_member_payment);
      sKeys.put("layout/dialog_scan_payment_0", R.layout.dialog_scan_payment);
      sKeys.put("layout/dialog_scan_payment_query_result_0", R.layout.dialog_scan_payment_query_result);
      sKeys.put("layout/dialog_setting_print_edit_0", R.layout.dialog_setting_print_edit);
      sKeys.put("layout/dialog_temp_auth_0", R.layout.dialog_temp_auth);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_voucher_pay_0", R.layout.dialog_voucher_pay);
      // The fragment tags start here. Each key must match its case's literal exactly, or
      // getLayoutId would return an id whose case then rejects the same tag.
      sKeys.put("layout/fragment_backstage_0", R.layout.fragment_backstage);
      sKeys.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      sKeys.put("layout/fragment_general_setting_0", R.layout.fragment_general_setting);
      sKeys.put("layout/fragment_mode_setting_0", R.layout.fragment_mode_setting);
      sKeys.put("layout/fragment_normal_pos_0", R.layout.fragment_normal_pos);
      sKeys.put("layout/fragment_not_shift_record_0", R.layout.fragment_not_shift_record);
      sKeys.put("layout/fragment_printer_setting_0", R.layout.fragment_printer_setting);
      sKeys.put("layout/fragment_quick_payment_0", R.layout.fragment_quick_payment);
      sKeys.put("layout/fragment_shift_classes_0", R.layout.fragment_shift_classes);
      sKeys.put("layout/fragment_shift_home_0", R.layout.fragment_shift_home);
      sKeys.put("layout/fragment_shift_record_0", R.layout.fragment_shift_record);
      sKeys.put("layout/fragment_takeout_setting_0", R.layout.fragment_takeout_setting);
      sKeys.put("layout/item_add_combination_goods_group_recycler_0", R.layout.item_add_combination_goods_group_recycler);
      sKeys.put("layout/item_add_combination_goods_recycler_0", R.layout.item_add_combination_goods_recycler);
      sKeys.put("layout/item_add_price_gift_goods_0", R.layout.item_add_price_gift_goods);
      sKeys.put("layout/item_add_price_gift_goods_detail_0", R.layout.item_add_price_gift_goods_detail);
      sKeys.put("layout/item_all_practice_detail_recycler_0", R.layout.item_all_practice_detail_recycler);
      sKeys.put("layout/item_all_practice_group_recycler_0", R.layout.item_all_practice_group_recycler);
      sKeys.put("layout/item_bluetooth_bind_0", R.layout.item_bluetooth_bind);
      sKeys.put("layout/item_bottom_pay_recycler_0", R.layout.item_bottom_pay_recycler);
      sKeys.put("layout/item_call_number_recycler_0", R.layout.item_call_number_recycler);
      sKeys.put("layout/item_call_order_goods_recycler_0", R.layout.item_call_order_goods_recycler);
      sKeys.put("layout/item_choose_practice_dish_0", R.layout.item_choose_practice_dish);
      sKeys.put("layout/item_choose_practice_recycler_0", R.layout.item_choose_practice_recycler);
      sKeys.put("layout/item_choose_setting_printer_0", R.layout.item_choose_setting_printer);
      sKeys.put("layout/item_dialog_member_coupon_0", R.layout.item_dialog_member_coupon);
      // Keys are matched exactly, character by character, so this key and the case that compares
      // against it must use the identical spelling, menber included.
      sKeys.put("layout/item_dialog_menber_select_coupon_0", R.layout.item_dialog_menber_select_coupon);
      sKeys.put("layout/item_dialog_setting_printer_0", R.layout.item_dialog_setting_printer);
      sKeys.put("layout/item_edit_table_no_recycler_0", R.layout.item_edit_table_no_recycler);
      sKeys.put("layout/item_extract_goods_recycler_0", R.layout.item_extract_goods_recycler);
      sKeys.put("layout/item_extract_order_recycler_0", R.layout.item_extract_order_recycler);
      sKeys.put("layout/item_goods_large_category_recycler_0", R.layout.item_goods_large_category_recycler);
      sKeys.put("layout/item_goods_number_pad_recycler_0", R.layout.item_goods_number_pad_recycler);
      sKeys.put("layout/item_goods_practice_group_recycler_0", R.layout.item_goods_practice_group_recycler);
      sKeys.put("layout/item_goods_practice_group_vertical_recycler_0", R.layout.item_goods_practice_group_vertical_recycler);
      sKeys.put("layout/item_goods_practice_recycler_0", R.layout.item_goods_practice_recycler);
      sKeys.put("layout/item_goods_recycler_0", R.layout.item_goods_recycler);
      sKeys.put("layout/item_goods_side_dish_recycler_0", R.layout.item_goods_side_dish_recycler);
      sKeys.put("layout/item_goods_small_category_0", R.layout.item_goods_small_category);
      sKeys.put("layout/item_goods_spec_group_recycler_0", R.layout.item_goods_spec_group_recycler);
      sKeys.put("layout/item_goods_spec_recycler_0", R.layout.item_goods_spec_recycler);
      sKeys.put("layout/item_group_meal_good_0", R.layout.item_group_meal_good);
      sKeys.put("layout/item_group_meal_weight_0", R.layout.item_group_meal_weight);
      sKeys.put("layout/item_home_function_recycler_0", R.layout.item_home_function_recycler);
      sKeys.put("layout/item_more_function_recycler_0", R.layout.item_more_function_recycler);
      sKeys.put("layout/item_not_shift_record_recycler_0", R.layout.item_not_shift_record_recycler);
      sKeys.put("layout/item_option_promotion_0", R.layout.item_option_promotion);
      sKeys.put("layout/item_order_goods_shop_recycler_0", R.layout.item_order_goods_shop_recycler);
      sKeys.put("layout/item_order_subject_detail_0", R.layout.item_order_subject_detail);
      sKeys.put("layout/item_pop_list_recycler_0", R.layout.item_pop_list_recycler);
      sKeys.put("layout/item_presentation_full_goods_recycler_0", R.layout.item_presentation_full_goods_recycler);
      sKeys.put("layout/item_presentation_goods_recycler_0", R.layout.item_presentation_goods_recycler);
      sKeys.put("layout/item_presentation_pay_recycler_0", R.layout.item_presentation_pay_recycler);
      sKeys.put("layout/item_printer_popup_recycler_0", R.layout.item_printer_popup_recycler);
      sKeys.put("layout/item_screen_setting_0", R.layout.item_screen_setting);
      sKeys.put("layout/item_shift_record_recycler_0", R.layout.item_shift_record_recycler);
      sKeys.put("layout/item_shift_subject_recycler_0", R.layout.item_shift_subject_recycler);
      sKeys.put("layout/item_shop_clerk_recycler_0", R.layout.item_shop_clerk_recycler);
      // The shortest of the item_subject keys. HashMap matches whole keys, so it never answers for
      // the longer item_subject_ tags that start with the same words.
      sKeys.put("layout/item_subject_0", R.layout.item_subject);
      sKeys.put("layout/item_subject_order_recycler_0", R.layout.item_subject_order_recycler);
      sKeys.put("layout/item_subject_self_consume_0", R.layout.item_subject_self_consume);
      sKeys.put("layout/item_supplement_subject_recycler_0", R.layout.item_supplement_subject_recycler);
      sKeys.put("layout/item_table_no_recycler_0", R.layout.item_table_no_recycler);
      sKeys.put("layout/item_voucher_recycler_0", R.layout.item_voucher_recycler);
      sKeys.put("layout/layout_choose_practice_and_dish_0", R.layout.layout_choose_practice_and_dish);
      sKeys.put("layout/layout_left_shop_title_0", R.layout.layout_left_shop_title);
      sKeys.put("layout/layout_main_member_0", R.layout.layout_main_member);
      sKeys.put("layout/layout_normal_main_header_0", R.layout.layout_normal_main_header);
      sKeys.put("layout/layout_normal_main_left_shop_0", R.layout.layout_normal_main_left_shop);
      sKeys.put("layout/layout_normal_main_right_content_0", R.layout.layout_normal_main_right_content);
      sKeys.put("layout/layout_normal_main_right_pay_0", R.layout.layout_normal_main_right_pay);
      sKeys.put("layout/layout_normal_main_right_pay_detail_0", R.layout.layout_normal_main_right_pay_detail);
      sKeys.put("layout/layout_normal_main_shop_0", R.layout.layout_normal_main_shop);
      sKeys.put("layout/layout_normal_main_shop_control_0", R.layout.layout_normal_main_shop_control);
      sKeys.put("layout/layout_self_consume_content_0", R.layout.layout_self_consume_content);
      sKeys.put("layout/layout_self_consume_header_0", R.layout.layout_self_consume_header);
      sKeys.put("layout/popup_window_list_type_0", R.layout.popup_window_list_type);
      sKeys.put("layout/presentation_mini_order_0", R.layout.presentation_mini_order);
      // The last of 121 entries. A tag missing from this map makes getLayoutId return 0, even when
      // getDataBinder has a case for it.
      sKeys.put("layout/presentation_order_0", R.layout.presentation_order);
    }
  }
}
