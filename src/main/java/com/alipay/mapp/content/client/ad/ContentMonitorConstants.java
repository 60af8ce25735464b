/*
 * Seed and behavior ids that fill ContentMonitorInfo's seedModule, seed and behaviorId fields for
 * content monitoring reports.
 */
package com.alipay.mapp.content.client.ad;

/**
 * 内容埋点打底常量
 *
 */
public class ContentMonitorConstants {
  /**
   * 常驻入口打底
   */
  public static final String POSTER_MAIN_SEED = "frontAds.mainAds";

  /**
   * 小程序全屏入口打底
   */
  public static final String POSTER_PAGE_SEED = "frontAds.backPage";

  /**
   * 小程序浮标入口打底
   */
  public static final String POSTER_FLOAT_SEED = "frontAds.topAds";

  /**
   * 小程序浮标内容页入口打底
   */
  public static final String POSTER_FLOAT_CONTENT_SEED = "frontAds.topAds.materialPage";
  /**
   * Module name that each seed above begins with.
   */
  public static final String POSTER_SEED_MODULE = "frontAds";
  public static final String BEHAVIOR_EXPO = "expo";
  public static final String BEHAVIOR_CLICK = "clk";
}
