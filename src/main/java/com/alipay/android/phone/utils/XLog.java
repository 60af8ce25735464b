/*
 * Forwards logging calls to the alipaylogger Log, adding PreTAG to the front of every tag, so
 * "FileUtils" is logged as "Ant3D_FileUtils". Each method returns whatever the underlying Log call
 * returns.
 */
package com.alipay.android.phone.utils;

import com.alipay.alipaylogger.Log;

public class XLog {

    public static final String PreTAG = "Ant3D_";
    public static final boolean LOG_STACKTRACE = false;
    public static final String JNI_EXCEPTION_STR = "jni to java exception";

    public final static String getTag(String tag) {
        return PreTAG + tag;
    }

    public static int i(String tag, String msg) {
        return Log.i(getTag(tag), msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(getTag(tag), msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(getTag(tag), msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(getTag(tag), msg, tr);
    }

    /**
     * When print is false, the throwable is dropped and only the message is logged.
     */
    public static int e(String tag, String msg, Throwable tr, boolean print) {
        if (print)
            return Log.e(getTag(tag), msg, tr);
        else
            return Log.e(getTag(tag), msg);
    }

    public static int v(String tag, String msg) {
        return Log.v(getTag(tag), msg);
    }

    /**
     * Debug messages are sent through Log.i, so they are logged at info priority.
     */
    public static int d(String tag, String msg) {
        return Log.i(getTag(tag), msg);
    }
}
