/*
 * Holds process-wide static flags that decide whether the widget runs as a standalone app, and in
 * that mode installs a logger backed by android.util.Log. setIndependent stores the flags and the
 * Application's package name. independent() then compares that name with ALIPAY_PKGNAME. A null
 * Application leaves the name null, which counts as independent.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.app.Application;

import com.alipay.alipaylogger.Log;
import com.alipay.alipaylogger.Logger;

public class IndependentState {
    public static final String ALIPAY_PKGNAME = "com.eg.android.AlipayGphone";
    public static String TAG = "IndependentState";
    public static boolean sIndependent = true;
    public static boolean sIndependentTouch = false;
    public static String sPackageName = ALIPAY_PKGNAME;
    public static Application sContext;

    /**
     * True only if the flag is set and the package name differs from ALIPAY_PKGNAME; a null name
     * also differs.
     */
    public static boolean independent() {
        return sIndependent && (!ALIPAY_PKGNAME.equals(sPackageName));
    }

    public static void initIndependent() {
        // Routes the library logger to android.util.Log; i discards the result of Log.i and
        // returns 0.
        Log.setLogger(new Logger() {
            @Override
            public int v(String tag, String msg) {
                return android.util.Log.v(tag, msg);
            }

            @Override
            public int d(String tag, String msg) {
                return android.util.Log.d(tag, msg);
            }

            @Override
            public int i(String tag, String msg) {
                android.util.Log.i(tag, msg);
                return 0;
            }

            @Override
            public int w(String tag, String msg) {
                return android.util.Log.w(tag, msg);
            }

            @Override
            public int e(String tag, String msg) {
                return android.util.Log.e(tag, msg);
            }

            @Override
            public int e(String tag, String msg, Throwable throwable) {
                return android.util.Log.e(tag, msg, throwable);
            }
        });
    }

    /**
     * Touch independence also requires independent() to be true.
     */
    public static boolean inpendentTouch() {
        return independent() && sIndependentTouch;
    }

    public static void setTex2dLog() {
        Log.setLogger(null);
    }

    /**
     * Only the logger install depends on independent(); the flags and context are stored either
     * way.
     */
    public static void setIndependent(boolean independent, boolean independentTouch, Application context) {
        sIndependent = independent;
        sIndependentTouch = independentTouch;
        sPackageName = context != null ? context.getPackageName() : null;
        sContext = context;
        if (independent()) {
            initIndependent();
        }
    }

    public static Application getContext() {
        return sContext;
    }

    public static void release(){
        sContext = null;
    }
}
