/*
 * Builds the "poster_smoothness" report: slow and total frame counts and the min, max and average
 * frame interval for a poster ad. %f prints six decimals, for example 16.5 becomes 16.500000.
 */
package com.alipay.mapp.content.client.analysis;

public class PosterSmoothnessAnalysis extends ClientBaseAnalysis {
  // param list
  public String adId;
  public String adPos;
  public String adMediaType;
  public float minInterval;
  public float maxInterval;
  public float averageInterval;
  public int slowFrameCount;
  public int totalFrameCount;

  public PosterSmoothnessAnalysis() {
    super("poster_smoothness");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ad_pos=%s^ad_id=%s^ad_mtype=%s^slow_c=%d^total_c=%d^min=%f^max=%f^avg=%f",
        adPos,
        adId,
        adMediaType,
        slowFrameCount,
        totalFrameCount,
        minInterval,
        maxInterval,
        averageInterval);
  }
}
