// Stand-in for the mPaaS launcher: hands out the application context and the micro-application service registry.
package com.alipay.mobile.framework;

import android.content.Context;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext mMicroApplicationContext = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return mMicroApplicationContext.getApplicationContext();
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }
}
