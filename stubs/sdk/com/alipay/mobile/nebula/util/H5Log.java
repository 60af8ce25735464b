// Stand-in for the Nebula H5 container logger: forwards to android.util.Log.
package com.alipay.mobile.nebula.util;

public class H5Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, msg, throwable);
    }
}
