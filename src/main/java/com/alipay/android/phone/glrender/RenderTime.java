/*
 * Slow-frame logging helpers: a duration of 50 ms or more passes printLongTime, and tag appends a
 * log suffix.
 */
package com.alipay.android.phone.glrender;

public class RenderTime {

    public static final boolean SHOW_TIMELOG = true;
    public static final long LONG_TIME = 50;

    public static String tag(String tag) {
        tag += "_LTime";
        return tag;
    }

    public static boolean printLongTime(long line) {
        return SHOW_TIMELOG && line >= LONG_TIME;
    }

}
