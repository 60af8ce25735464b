/*
 * Integer ids that name data-binding variables and observable properties, passed to calls such as
 * setVariable and notifyPropertyChanged. Ids run consecutively from 1 in character-code order of
 * the names, so a capitalised name sorts before lowercase ones.
 */
package com.weltanix.pos;

public class BR {
  /**
   * Id 0 is reserved to signal that every bound property changed, not a single one.
   */
  public static final int _all = 0;

  /**
   * Gets id 1 because uppercase G sorts before all the lowercase names. Refer to ids by these
   * constants, never by their numbers.
   */
  public static final int GoodType = 1;

  public static final int amount = 2;

  public static final int cardBenefitInfo = 3;

  public static final int cardInfo = 4;

  public static final int changeAmount = 5;

  public static final int currentPos = 6;

  public static final int detailModel = 7;

  public static final int dialog = 8;

  public static final int fontModel = 9;

  public static final int goodCount = 10;

  public static final int goodItem = 11;

  public static final int goodLogo = 12;

  public static final int goods = 13;

  public static final int group = 14;

  public static final int isSelect = 15;

  public static final int isShortAccount = 16;

  public static final int item = 17;

  public static final int logo_bg = 18;

  public static final int normalViewModel = 19;

  public static final int order = 20;

  public static final int orderViewModel = 21;

  public static final int payViewModel = 22;

  public static final int pickupSwitch = 23;

  public static final int pos = 24;

  public static final int practiceItem = 25;

  public static final int select = 26;

  public static final int settle = 27;

  public static final int showBenefit = 28;

  public static final int showDivider = 29;

  public static final int showSwitchCard = 30;

  public static final int spec = 31;

  public static final int subject = 32;

  public static final int title = 33;

  public static final int type = 34;

  public static final int viewModel = 35;

  public static final int visibleAdd = 36;

  public static final int visibleCount = 37;
}
