/*
 * Carries device identity plus extra key-value pairs for updateDeviceExt, along with a callback
 * for the result.
 */
package com.alipay.mapp.content.client.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceExtParam {
    public String deviceTypeId;
    public String deviceId;
    public ContentInvokeCallback callback;

    public String mediascene;
    public Map<String, String> extInfo = new HashMap<String, String>();

    /**
     * Same rule as DeviceAttributes: a null or empty key or value is skipped, and a repeated key
     * overwrites.
     */
    public void addExtInfo(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extInfo.put(key, value);
        }
    }

    public boolean valid() {
        // Valid only with a non-empty deviceId and deviceTypeId and at least one extInfo entry;
        // mediascene is not checked.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceTypeId)) {
            return false;
        }
        // extInfo is public and can be set to null, hence the null test before size().
        if (extInfo == null || extInfo.size() <= 0) {
            return false;
        }
        return true;
    }

    public Map<String, String> getExtInfos() {
        return extInfo;
    }
}
