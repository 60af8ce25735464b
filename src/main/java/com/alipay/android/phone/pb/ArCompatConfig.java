/*
 * Decides whether a resource version string is usable by this build, accepting any version up to
 * COMPATIBLE_VERSION and treating missing or unreadable versions as compatible.
 */
package com.alipay.android.phone.pb;

import android.text.TextUtils;

import com.alipay.android.phone.utils.XLog;

public class ArCompatConfig {
    public static final int COMPATIBLE_VERSION = 22;

    /**
     * Examples: "22" gives true, "23" gives false, and "abc" or an empty string gives true.
     */
    public static boolean isVersionCompatible(String resVersion) {
        if (TextUtils.isEmpty(resVersion)) {
            return true;
        }
        try {
            int version = Integer.parseInt(resVersion);
            return (version <= COMPATIBLE_VERSION) ? true : false;
        } catch (Exception e) {
            XLog.d("ArCompatConfig", "resVersion parse error, resVersion:" + resVersion);
            return true;
        }
    }
}
