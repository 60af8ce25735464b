/*
 * Reads a string from a Bundle by key, returning null rather than failing when the Bundle itself
 * is null.
 */
package com.alipay.iot.apaas.api.tools;

import android.os.Bundle;

/**
 * bundle工具类
 */
public class BundleUtils {
    public static String getSafety(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }
}
