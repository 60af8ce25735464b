/*
 * Builds the "interactive_video_event" report: which event fired for an ad, when, and the volume
 * state, with audible sent as 1 or 0.
 */
package com.alipay.mapp.content.client.analysis;

public class InteractiveVideoEventAnalysis extends ClientBaseAnalysis {
  // param list
  public String adId;
  /**
   * Hides the base class eventId. The relay request still carries "interactive_video_event", while
   * this value only fills event=.
   */
  public String eventId;
  public int maxVolume;
  public int curVolume;
  public boolean audible;
  public long tsStart;

  public InteractiveVideoEventAnalysis() {
    super("interactive_video_event");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ad_id=%s^event=%s^ts_start=%d^cur_vol=%d^max_vol=%d^audible=%d",
        adId,
        eventId,
        tsStart,
        curVolume,
        maxVolume,
        audible ? 1 : 0);
  }
}
