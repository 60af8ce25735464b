/*
 * Describes a monitor call carrying an event name and an optional string-to-string map of event
 * data. The map goes into the Bundle as a Serializable and is cast back to HashMap on read.
 * checkArgs requires a non-empty eventName.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.tools.BundleUtils;

import java.util.HashMap;

@RequestType(method = "monitor")
public class MonitorRequest extends BaseAPaaSRequest {
    public String eventName;
    public HashMap<String, String> eventData;

    @Override
    public String getRespClazz() {
        return MonitorResponse.class.getName();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("eventName", eventName);
        bundle.putSerializable("eventData", eventData);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        eventName = BundleUtils.getSafety(bundle, "eventName");
        // getSerializable yields null when no eventData was put in the Bundle, so eventData is
        // then null.
        eventData = (HashMap<String, String>) bundle.getSerializable("eventData");
    }

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(eventName);
    }
}
