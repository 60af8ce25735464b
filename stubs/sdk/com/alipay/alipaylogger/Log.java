// Stand-in for the Alipay logger SDK: static log calls, sent to the installed Logger or else to android.util.Log.
package com.alipay.alipaylogger;

public class Log {
    private static volatile Logger sLogger;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static int v(String tag, String msg) {
        Logger logger = sLogger;
        return logger != null ? logger.v(tag, msg) : android.util.Log.v(tag, String.valueOf(msg));
    }

    public static int d(String tag, String msg) {
        Logger logger = sLogger;
        return logger != null ? logger.d(tag, msg) : android.util.Log.d(tag, String.valueOf(msg));
    }

    public static int i(String tag, String msg) {
        Logger logger = sLogger;
        return logger != null ? logger.i(tag, msg) : android.util.Log.i(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg) {
        Logger logger = sLogger;
        return logger != null ? logger.w(tag, msg) : android.util.Log.w(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg) {
        Logger logger = sLogger;
        return logger != null ? logger.e(tag, msg) : android.util.Log.e(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg, Throwable throwable) {
        Logger logger = sLogger;
        return logger != null ? logger.e(tag, msg, throwable) : android.util.Log.e(tag, String.valueOf(msg), throwable);
    }
}
