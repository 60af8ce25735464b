/*
 * Singleton that stores invoker, SDK and device identity through init and sends monitoring events
 * to the IoT SDK collection API. For each report it builds a flat string map from a timestamp, the
 * stored identity, the caller's seed fields and extra info. It then hands the map to an event
 * thread. If init has not run, the identity fields go out as null.
 */
package com.alipay.mapp.content.client.ad;

import android.content.Context;

import com.alipay.iot.sdk.APIManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.AndroidServiceUtil;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 内容埋点管理器
 *
 */
public enum ContentMonitorManager {
  INS;

  public static final String LOG_TAG = "ContentMonitorManager";

  // 业务类型eventId
  public static final String EVENT = "IoTContent";
  // 区分业务场景下子场景的标识字段
  public static final String SUB_EVENT = "IoT_AppReport";
  public String biztid;
  public String itemId;
  public String deviceSn;
  // 接入内容媒体App id
  public String contentAppId;
  public String invokerVer;
  public String invokerPkg;
  public String sdkVer;

  /**
   * 埋点信息
   *
   */
  public static class ContentMonitorInfo {
    // 埋点模块类型
    public String seedModule;
    // 埋点打底
    public String seed;
    // 某个打底下行为id
    public String behaviorId;
    /**
     * Starts empty, and its entries are merged into the report last.
     */
    public Map<String, String> extInfo = new HashMap<String, String>();
  }

  /**
   * A null context returns before any field changes; this form leaves itemId, deviceSn and biztid
   * as they were.
   */
  public void init(Context context, String contentAppId) {
    if (context == null) {
      ContentClientLogger.e(LOG_TAG, "empty context");
      return;
    }
    invokerPkg = context.getPackageName();
    invokerVer = AndroidServiceUtil.getVersionName(context);
    // The SDK version is a fixed string, not read from the package.
    sdkVer = "8.1.0";
    this.contentAppId = contentAppId;
  }

  public void init(Context context, String contentAppId, String itemId,
      String deviceSn, String biztid) {
    if (context == null) {
      ContentClientLogger.e(LOG_TAG, "empty context");
      return;
    }
    invokerPkg = context.getPackageName();
    invokerVer = AndroidServiceUtil.getVersionName(context);
    sdkVer = "8.1.0";
    this.contentAppId = contentAppId;
    this.itemId = itemId;
    this.deviceSn = deviceSn;
    this.biztid = biztid;
  }

  /**
   * 业务方按自己需求设置监控参数
   *
   * @param monitorInfo
   */
  public void report(ContentMonitorInfo monitorInfo) {
    if (monitorInfo == null) {
      ContentClientLogger.e(LOG_TAG, "empty monitorInfo");
      return;
    }

    Map<String, String> params = new HashMap<String, String>();
    // Each call makes its own formatter, so no instance is shared between threads; the pattern is
    // year-month-day hour:minute:second:milliseconds.
    params.put("bizTime",
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
            .format(System.currentTimeMillis()));
    params.put("invokerPkg", invokerPkg);
    params.put("invokerVer", invokerVer);
    params.put("sdkVer", sdkVer);
    params.put("appId", contentAppId);
    params.put("itemId", itemId);
    params.put("deviceSn", deviceSn);
    params.put("biztid", biztid);
    params.put("seedModule", monitorInfo.seedModule);
    params.put("seed", monitorInfo.seed);
    params.put("behaviorId", monitorInfo.behaviorId);
    // Extra info is merged after the standard keys, so an extInfo entry named "seed" replaces
    // monitorInfo.seed.
    if (monitorInfo.extInfo != null && monitorInfo.extInfo.size() > 0) {
      params.putAll(monitorInfo.extInfo);
    }

    reportImpl(params);
  }

  /**
   * 监控上报
   *
   * @param monitorInfo
   */
  private void reportImpl(final Map<String, String> monitorInfo) {
    // The report runs on the event thread from ContentThreadSwitcher, and any Throwable from the
    // SDK is only logged, so a failed report never reaches the caller.
    ContentThreadSwitcher.INS.startEventAction(new Runnable() {
      @Override
      public void run() {
        try {
          APIManager.getInstance().getCollectionAPI()
              .report(SUB_EVENT, EVENT, monitorInfo);
        } catch (Throwable t) {
          ContentClientLogger.e(LOG_TAG, "report error " + t.toString());
        }
      }
    });
  }

}
