// Stand-in for the mPaaS logging framework: device facts read from the platform (low-RAM devices count as low end).
package com.alipay.mobile.common.logging.api;

import android.app.ActivityManager;
import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LogContext {
    public boolean isLowEndDevice() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
