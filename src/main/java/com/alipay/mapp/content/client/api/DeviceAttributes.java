/*
 * Collects a device's identity, its ad position types, extra string pairs and speech settings.
 * valid() requires only deviceId, deviceTypeId and deviceProductKey to be non-empty; every other
 * field may stay unset.
 */
package com.alipay.mapp.content.client.api;

import android.text.TextUtils;

import com.alipay.mapp.content.client.speech.SpeechBizParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAttributes {

    public String deviceTypeId;
    public String deviceId;
    public String deviceSupplierId;
    public String mediascene;
    public String deviceProductKey;

    public List<String> adPosTypes = new ArrayList<String>();

    public Map<String, String> extInfo = new HashMap<String, String>();

    public SpeechBizParam speechBizParam;


    public void addExtInfo(String key, String value) {
        // A null or empty key or value is dropped without notice, and a repeated key replaces the
        // earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extInfo.put(key, value);
        }
    }

    public void setAdPosTypes(List<String> adPosTypes) {
        // Null leaves the current list untouched. Otherwise the contents are replaced by a copy,
        // so an empty list clears it and later edits to the argument do not reach this list.
        if (adPosTypes != null) {
            this.adPosTypes.clear();
            this.adPosTypes.addAll(adPosTypes);
        }
    }

    public boolean valid() {
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceTypeId) && !TextUtils.isEmpty(deviceProductKey);
    }

    public List<String> getAdPosTypes() {
        // Returns the internal list itself, so a caller's changes alter these attributes.
        return adPosTypes;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public SpeechBizParam getSpeechBizParam() {
        return speechBizParam;
    }

    public void setSpeechBizParam(SpeechBizParam param) {
        this.speechBizParam = param;
    }
}
