/*
 * Tracker contract that also exposes its current TrackMode.
 */
package com.alipay.android.phone.track;

public interface ITrackerProcessor extends ITrakcer {
    public TrackMode getCurrentTrackMode();
}
