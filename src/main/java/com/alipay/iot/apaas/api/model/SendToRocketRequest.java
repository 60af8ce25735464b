/*
 * Describes a sendToRocket call carrying an event name and a string payload as plain Bundle
 * strings. fromBundle reads both through BundleUtils.getSafety. checkArgs rejects the request when
 * eventName is null or empty, and puts no condition on eventData.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.tools.BundleUtils;

@RequestType(method = "sendToRocket")
public class SendToRocketRequest extends BaseAPaaSRequest {
    public String eventName;
    public String eventData;

    @Override
    public Bundle toBundle() {
        Bundle bundle  = super.toBundle();
        bundle.putString("eventName", eventName);
        bundle.putString("eventData", eventData);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        eventName = BundleUtils.getSafety(bundle, "eventName");
        eventData = BundleUtils.getSafety(bundle, "eventData");
    }

    @Override
    public String getRespClazz() {
        return SendToRocketResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(eventName);
    }
}
