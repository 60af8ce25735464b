/*
 * Builds the "ad_flow" report for one ad: its ids, type, position, playback timestamps, result and
 * volume state as caret-separated key=value pairs. The start-timestamp and result keys come from
 * AnalysisConstants. Pairs from the extSearchInfo JSON are appended last.
 */
package com.alipay.mapp.content.client.analysis;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ADFlowAnalysis extends ClientBaseAnalysis {
  public long adId;
  public long adDuration;
  public long adType;
  public String adMediaType;
  public String adPos;
  public long tsStart;
  public long tsFetch;
  public long tsPlayStart;
  public long tsPlayStop;
  public long tsPlayEnd;
  public int result;
  public String subBizId;
  public String extSearchInfo; //JSON Encoded

  public int curVolume;
  public int maxVolue;

  public boolean audible;

  public ADFlowAnalysis() {
    super("ad_flow");
  }

  @Override
  public String getAnalysisContent() {
    // The trailing %s takes the flattened extra pairs, which already end in '^'; when there are
    // none, the text ends with "audible=1^" or "audible=0^".
    return String.format("sbiz=%s^ad_id=%d^ad_dur=%d^ad_type=%d^ad_mtype=%s^ad_pos=%s^%s=%d^tsad_fetch=%d^tsad_start=%d^tsad_stop=%d^tsad_end=%d^%s=%d^cur_vol=%d^max_vol=%d^audible=%d^%s",
        subBizId,
        adId,
        adDuration,
        adType,
        adMediaType,
        adPos,
        AnalysisConstants.KEY_TS_START,
        tsStart,
        tsFetch,
        tsPlayStart,
        tsPlayStop,
        tsPlayEnd,
        AnalysisConstants.KEY_RESULT,
        result,
        curVolume,
        maxVolue,
        audible ? 1 : 0,
        getExtSearchInfoData());
  }

  /**
   * Parses into a LinkedHashMap so pairs keep their JSON order. For example, {"a":1,"b":""} gives
   * "a=1^b=null^". Empty or null values are written as the word null. Empty input gives "". Parse
   * errors are printed and end the loop, returning whatever was built so far.
   */
  private String getExtSearchInfoData() {
    String kvStr = "";
    try {
      if (!TextUtils.isEmpty(extSearchInfo)) {
        Map<String, Object> extKv = JSONObject.parseObject(extSearchInfo, LinkedHashMap.class);
        if (extKv != null) {
          Set<String> keySet = extKv.keySet();
          for (String key : keySet) {
            String value = extKv.get(key) != null ? extKv.get(key).toString() : null;
            kvStr += key + "=" + (TextUtils.isEmpty(value) ? "null" : value) + "^";
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return kvStr;

  }
}
