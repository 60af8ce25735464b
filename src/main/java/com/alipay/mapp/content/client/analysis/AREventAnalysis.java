/*
 * Builds the "ar_event" report: which AR event fired for an ad, when, and the current and maximum
 * volume, with audible sent as 1 or 0.
 */
package com.alipay.mapp.content.client.analysis;

public class AREventAnalysis extends ClientBaseAnalysis {
  // param list
  public String adId;
  public String arEventId;
  public int maxVolume;
  public int curVolume;
  public boolean audible;
  public long tsStart;

  public AREventAnalysis() {
    super("ar_event");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ad_id=%s^ar_event=%s^ts_start=%d^cur_vol=%d^max_vol=%d^audible=%d",
        adId,
        arEventId,
        tsStart,
        curVolume,
        maxVolume,
        audible ? 1 : 0);
  }
}
