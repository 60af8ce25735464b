// Stand-in for the Zoloz smile2pay SDK logger: forwards to android.util.Log.
package com.alipay.zoloz.smile2pay.logger;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void w(String tag, Throwable throwable) {
        android.util.Log.w(tag, throwable);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        android.util.Log.w(tag, msg, throwable);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
