/*
 * Sums per-frame timings for five stages (total, ryuv, track, draw, dfbo) and, once every
 * mCalFrameCount frames, logs each stage's average per frame and then clears all the sums. Each
 * instance keeps its own counters and its own tag, and step is the only method that changes them,
 * so one instance should be fed from one frame loop.
 */
package com.alipay.android.phone.utils;

public class EventTime {
    public final String TAG = "EventTime";
    public final boolean INVALID = true;
    public String      mTypeTag;
    /**
     * Number of frames in each averaging window; it defaults to 300 and is replaced by the step
     * argument of the two-argument constructor.
     */
    public int         mCalFrameCount = 300;
    public int         mFrameCount;
    public long        mTotalTime     = 0;
    public long        mRYuvTime      = 0;
    public long        mTrackTime     = 0;
    public long        mDrawTime      = 0;
    public long        mDFboTime      = 0;

    public EventTime(String type) {
        mTypeTag = type;
    }

    public EventTime(String type, int step) {
        mTypeTag = type;
        mCalFrameCount = step;
    }

    /**
     * Each call adds one frame's times to the running sums. When the frame count reaches a
     * multiple of the window, the sums are divided by that count, so with a window of 300 and
     * mTotalTime of 1500 the logged total average is 5.0.
     */
    public void step(long totalTime, long ryuvTime, long trackTime, long drawTime, long dfboTime) {
        mFrameCount++;
        mTotalTime += totalTime;
        mRYuvTime += ryuvTime;
        mTrackTime += trackTime;
        mDrawTime += drawTime;
        mDFboTime += dfboTime;
        if (mFrameCount % mCalFrameCount == 0) {
            // A window whose total time summed to zero is not logged, but the reset below still
            // runs.
            if (mTotalTime != 0 && mFrameCount != 0) {
                float tt, rt, tr, dt, dfbot;
                // The float conversion happens before the division, so averages keep their
                // fraction: 1000 / 300 gives 3.3333333.
                tt = (float) mTotalTime / mFrameCount;
                rt = (float) mRYuvTime / mFrameCount;
                tr = (float) mTrackTime / mFrameCount;
                dt = (float) mDrawTime / mFrameCount;
                dfbot = (float) mDFboTime / mFrameCount;
                XLog.d(TAG, mTypeTag + " average Time, total = " + tt + " ryuv = " + rt
                        + " trackT = " + tr + " draw = " + dt + " rfbo = " + dfbot);
            }
            // Clearing everything here makes each logged average cover only the latest window, not
            // all frames since construction.
            mFrameCount = 0;
            mTotalTime = 0;
            mRYuvTime = 0;
            mTrackTime = 0;
            mDrawTime = 0;
            mDFboTime = 0;
        }
    }
}
