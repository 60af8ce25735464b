/*
 * Measures frame rate over windows of sCalFrameCount steps and reports each result either to the
 * shared listener or to the log. The window size and the listener are static and shared by every
 * instance, while the frame count, the timestamp and the latest fps belong to each instance.
 */
package com.alipay.android.phone.utils;

public class Fps {
    public final static String TAG            = "Fps";
    public final static String TAG_COMP_FPS   = "TAG_COMP_FPS";
    public final static String TAG_CAMERA_FPS = "TAG_CAMERA_FPS";
    public final static String TAG_GAME_FPS   = "TAG_GAME_FPS";
    public String              mTypeTag       = TAG_COMP_FPS;
    public int                 mFrameCount    = 0;
    public long                mLastTimestamp = 0;

    public float               fps            = 0;

    public static int          sCalFrameCount = 500;

    public Fps(String type) {
        mTypeTag = type;
    }

    public Fps() {

    }

    public static void setCalCount(int count) {
        sCalFrameCount = count;
    }

    public static FPSListener sListener;

    public interface FPSListener {
        public void onFpsChanged(String tag, float fps);
    }

    public static void setFpsListener(FPSListener listener) {
        sListener = listener;
    }
    /**
     * The first full window only records a timestamp, because there is no earlier time to compare
     * against. Later windows compute frames per second truncated to two decimals: 500 frames in
     * 10000 ms gives (int)(100 * 500 * 1000 / 10000) / 100 = 50.0.
     */
    public void step() {
        mFrameCount += 1;
        if (mFrameCount % sCalFrameCount == 0) {
            long curtime = System.currentTimeMillis();
            if (mLastTimestamp != 0) {
                float deltatime = curtime - mLastTimestamp;
                fps = (int) (100.0f * mFrameCount * 1000 / deltatime) / 100f;
                if (sListener != null) {
                    sListener.onFpsChanged(mTypeTag, fps);
                } else {
                    XLog.d(TAG, mTypeTag + " fps = " + fps);
                }
            }
            mFrameCount = 0;
            mLastTimestamp = curtime;

        }
    }

    public float getFps() {
        return fps;
    }

}
