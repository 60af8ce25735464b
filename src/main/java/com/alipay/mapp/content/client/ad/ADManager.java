/*
 * Client-side ad access through IPC calls to the content service. fetchAllAd and fetchNextAd call
 * it synchronously and give each returned AdInfo a new AdCycleDisplayInfo that records when the
 * request began and when the response arrived. fetchNextAd also drops failed or invalid ads. Event
 * reports, cycle reports and deactivation use asynchronous IPC with empty completion handlers.
 */
package com.alipay.mapp.content.client.ad;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.AdCycleDisplayInfo;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.FetchADReq;
import com.alipay.mapp.content.client.ipc.bean.FetchAllADReq;
import com.alipay.mapp.content.client.ipc.bean.FetchAllADResp;
import com.alipay.mapp.content.client.ipc.bean.ReportADEventReq;
import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容管理器
 *
 */
public class ADManager implements IADManager {
  public static final String LOG_TAG = "ADManager";

  /**
   * Sent only with fetchNextAd requests.
   */
  public String invokerId;
  /**
   * 内容最短展示时间
   */
  public long minAdDuration;

  public ADManager(String invokerId) {
    // Read once at construction, so later config changes do not affect this instance.
    minAdDuration = ConfigManager.INS.getConfig().getMinAdDuration();
    this.invokerId = invokerId;
  }

  @Override
  public List<AdInfo> fetchAllAd(final String adPos) {
    // Taken before the IPC call; the difference between tsFetch and tsDisplayStart is therefore
    // how long the fetch took.
    final long tsRenderTime = System.currentTimeMillis();
    FetchAllADReq req = new FetchAllADReq();
    req.adPos = adPos;

    List<AdInfo> result = new ArrayList<AdInfo>();
    // The float bar position uses its own IPC method, and both branches handle the response the
    // same way.
    if (TextUtils.equals(adPos, "floatBarPos")) {
      ContentClientLogger.d(LOG_TAG, "fetch all float bar ad");
      FetchAllADResp adResp = ClientServiceIPC.syncInvoke("fetchAllFloatBarAD", req, FetchAllADResp.class);
      long tsFetch = System.currentTimeMillis();
      if (adResp != null) {
        if (adResp.adInfos != null) {
          if (adResp.adInfos.size() > 0) {
            for (AdInfo ad : adResp.adInfos) {
              // Any cycle info that arrived with the response is replaced with local timestamps.
              ad.adCycleDisplayInfo = new AdCycleDisplayInfo();
              ad.adCycleDisplayInfo.tsDisplayStart = tsRenderTime;
              ad.adCycleDisplayInfo.tsFetch = tsFetch;
            }
            result.addAll(adResp.adInfos);
          }
        }
      }
    } else {
      ContentClientLogger.d(LOG_TAG, "fetch all ad");
      FetchAllADResp adResp = ClientServiceIPC.syncInvoke("fetchAllAD", req, FetchAllADResp.class);
      long tsFetch = System.currentTimeMillis();
      if (adResp != null) {
        if (adResp.adInfos != null) {
          if (adResp.adInfos.size() > 0) {
            for (AdInfo ad : adResp.adInfos) {
              ad.adCycleDisplayInfo = new AdCycleDisplayInfo();
              ad.adCycleDisplayInfo.tsDisplayStart = tsRenderTime;
              ad.adCycleDisplayInfo.tsFetch = tsFetch;
            }
            result.addAll(adResp.adInfos);
          }
        }
      }
    }

    // Never null: a null response, a null list or an empty list all give an empty list.
    return result;
  }

  @Override
  public AdInfo fetchNextAd(final String adPos, DisplayType displayType) {
    final long tsRenderTime = System.currentTimeMillis();
    FetchADReq req = new FetchADReq();
    req.adPos = adPos;
    req.invokerId = invokerId;
    // Returns null when there is no response, when success is false, or when adInfoValid rejects
    // the ad.
    AdInfo adInfo = ClientServiceIPC.syncInvoke("fetchAD", req, AdInfo.class);
    if (adInfo != null) {
      adInfo.adCycleDisplayInfo = new AdCycleDisplayInfo();
      long tsFetch = System.currentTimeMillis();
      adInfo.adCycleDisplayInfo.tsDisplayStart = tsRenderTime;
      adInfo.adCycleDisplayInfo.tsFetch = tsFetch;
      if (adInfo.success) {
        ContentClientLogger.d(LOG_TAG, "fetch ad %d", adInfo.adId);
        if (adInfoValid(adInfo)) {
          return adInfo;
        } else {
          ContentClientLogger.d(LOG_TAG, "invalid ad: %s", JSON.toJSONString(adInfo));
        }
      } else {
        ContentClientLogger.d(LOG_TAG, "fail to fetch ad");
      }
    }
    return null;
  }

  @Override
  public void reportAdEvent(final ADDisplayEventType eventType, final AdInfo adInfo) {
    ClientServiceIPC.invoke("reportADEvent", BaseResp.class, new ClientServiceIPC.FuncRequestor<ReportADEventReq, BaseResp>() {
      @Override
      public ReportADEventReq getParam() {
        ReportADEventReq req = new ReportADEventReq();
        req.adId = adInfo.adId;
        req.eventTimestamp = System.currentTimeMillis();
        // Maps onto ReportADEventReq's own enum one position higher, so DISPLAY_START (ordinal 0)
        // becomes index 1 and DISPLAY_STOP (ordinal 2) becomes index 3.
        req.eventType = ReportADEventReq.ADDisplayEventType.values()[eventType.ordinal() + 1];
        req.adPos = adInfo.adPos;
        req.adTraceId = adInfo.adTraceId;
        req.adType = adInfo.adType;
        req.extSearchInfo = adInfo.extSearchInfo;
        // Needs adInfo.adCycleDisplayInfo to be set, which both fetch methods do.
        req.tsFetchTime = adInfo.adCycleDisplayInfo.tsFetch;

        return req;
      }

      @Override
      public void onFinish(BaseResp response) {

      }
    });
  }

  @Override
  public void reportAdCycleDisplayInfo(final AdCycleDisplayInfo displayInfo) {
    ClientServiceIPC.invoke("reportAdCycle", BaseResp.class, new ClientServiceIPC.FuncRequestor<AdCycleDisplayInfo, BaseResp>() {
      @Override
      public AdCycleDisplayInfo getParam() {
        // The caller's object is sent as it is, with no copy.
        return displayInfo;
      }

      @Override
      public void onFinish(BaseResp response) {
      }
    });
  }

  @Override
  public void deactiveAdSystem() {

    ClientServiceIPC.invoke("deactiveSystem", BaseResp.class, new ClientServiceIPC.FuncRequestor<BaseReq, BaseResp>() {
      @Override
      public BaseReq getParam() {
        return new BaseReq();
      }

      @Override
      public void onFinish(BaseResp response) {

      }
    });
  }

  /**
   * Valid needs a non-empty adHome and a playTime of at least minAdDuration; with a minimum of
   * 5000, a playTime of 5000 passes and 4999 fails.
   */
  private boolean adInfoValid(AdInfo adInfo) {
    if (TextUtils.isEmpty(adInfo.adHome)) {
      return false;
    }

    return adInfo.playTime >= minAdDuration;
  }
}
