/*
 * Builds Uri values that point at assets, local files or raw and numeric app resources. Each
 * builder returns null when its input is missing.
 */
package com.alipay.mapp.content.client.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class ResUtil {

    public static final String FILE_SCHEMA = "file:///";
    public static final String ASSETS = "android_asset";
    public static final String ANDROID_RESOUCE_SCHEMA = "android.resource://";
    public static final String RAW = "raw";

    public static Uri loadFromAssets(String assetsPath) {
        if (TextUtils.isEmpty(assetsPath)) {
            return null;
        }
        return Uri.parse(FILE_SCHEMA + ASSETS + "/" + assetsPath);
    }

    public static Uri loadFromLocalFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return Uri.parse(FILE_SCHEMA + filePath);
    }

    public static Uri loadFromRaw(Context context, String rawName) {
        if (context == null || TextUtils.isEmpty(rawName)) {
            return null;
        }
        return Uri.parse(ANDROID_RESOUCE_SCHEMA + context.getPackageName() + "/" + RAW + "/" + rawName);
    }

    public static Uri loadFromResourceId(Context context, int resId) {
        if (context == null) {
            return null;
        }
        // The resource is addressed by its numeric id instead of by type and name.
        return Uri.parse(ANDROID_RESOUCE_SCHEMA + context.getPackageName() + "/" + resId);
    }
}
