/*
 * Event message request holding an event name and a data string, carried in a Bundle under two
 * fixed keys and tagged with the "apaas_message" method. It is valid only when the name is
 * non-empty, and its response type is EventMessageResponse.
 */
package com.alipay.iot.apaas.api.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.model.BaseAPaaSRequest;
import com.alipay.iot.apaas.api.tools.BundleUtils;

@RequestType(method = "apaas_message")
public class EventMessage extends BaseAPaaSRequest {

    public String eventName;
    public String eventData;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(eventName);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("_apaas_event_message_name", eventName);
        bundle.putString("_apaas_event_message_data", eventData);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        // Unlike toBundle, this does not call the base method, so base request fields are not
        // restored from the Bundle.
        eventName = BundleUtils.getSafety(bundle, "_apaas_event_message_name");
        eventData = BundleUtils.getSafety(bundle, "_apaas_event_message_data");
    }

    @Override
    public String getRespClazz() {
        return EventMessageResponse.class.getName();
    }

    @Override
    public String toString() {
        return "Message{" +
                "name='" + eventName + '\'' +
                ", data='" + eventData + '\'' +
                '}';
    }
}
