/*
 * Builds the "ar_render" report: an AR ad's position and id, its start, unpack-end and display-end
 * timestamps, and the result code as caret-separated pairs.
 */
package com.alipay.mapp.content.client.analysis;

public class ARRenderAnalysis extends ClientBaseAnalysis {
  // param list
  public String adId;
  public String adPos;
  public long tsStart;
  public long tsUnpackEnd;
  public long tsDisplayEnd;
  public int result;

  public ARRenderAnalysis() {
    super("ar_render");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ad_pos=%s^ad_id=%s^ts_start=%d^ts_unpackend=%d^ts_displayend=%d^rs=%d",
        adPos,
        adId,
        tsStart,
        tsUnpackEnd,
        tsDisplayEnd,
        result);
  }
}
