/*
 * Builds the "ltm_ad" report: an ad's position, numeric id, a type string, and start and end
 * timestamps.
 */
package com.alipay.mapp.content.client.analysis;

public class LTMADAnalysis extends ClientBaseAnalysis {
  // param list
  public String type;
  public String adPos;
  public long adId;
  public long tsStart;
  public long tsEnd;

  public LTMADAnalysis() {
    super("ltm_ad");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ad_pos=%s^ad_id=%d^type=%s^tsStart=%d^tsEnd=%d",
        adPos,
        adId,
        type,
        tsStart,
        tsEnd);
  }
}
