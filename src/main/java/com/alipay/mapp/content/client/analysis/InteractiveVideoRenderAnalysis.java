/*
 * Builds the "interactive_video_render" report: an interactive video ad's position and id, its
 * start, unpack-end and display-end timestamps, and the result code.
 */
package com.alipay.mapp.content.client.analysis;

public class InteractiveVideoRenderAnalysis extends ClientBaseAnalysis {
  // param list
  public String adId;
  public String adPos;
  public long tsStart;
  public long tsUnpackEnd;
  public long tsDisplayEnd;
  public int result;

  public InteractiveVideoRenderAnalysis() {
    super("interactive_video_render");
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
