/*
 * Base tracking mode. mode holds one of the TAG constants and defaults to TAG_NONE. TrackProcessor
 * casts the mode to TrackModeImage for TAG_TRACK and to TrackModeSensor for TAG_SENSOR, so a plain
 * TrackMode built with either of those tags cannot be used there.
 */
package com.alipay.android.phone.track;

/**
 * 追踪模式
 * 不同数据结构的追踪方式
 */
public class TrackMode {
    public static final int TAG_NONE = 0;
    public static final int TAG_SENSOR = 1;
    public static final int TAG_TRACK = 2;
    public static final int TAG_SLAM = 3;

    public final int mode;

    public TrackMode() {
        this(TAG_NONE);
    }

    public TrackMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TrackMode{" +
                '}';
    }
}
