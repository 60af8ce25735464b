/*
 * Describes a push call that turns push delivery on or off for the app named by appId. Only appId
 * and open cross the Bundle; the callback stays in this object. getMessageReceiver wraps the
 * callback in a RegisterPushMessageReceiver only when open is true and a callback is set, and
 * returns null otherwise. setOnPushMessageCallback therefore has to run before the receiver is
 * requested.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.event.Messageable;
import com.alipay.iot.apaas.api.event.RegisterPushMessageReceiver;

@RequestType(method = "push")
public class RegisterPushRequest extends BaseAPaaSRequest implements Messageable {
    private PushMessageCallback onPushMessageCallback;
    public boolean open;
    public String appId;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("appId", appId);
        bundle.putBoolean("open", open);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // Missing keys fall back to an empty appId and open false, rather than null.
        appId = bundle.getString("appId", "");
        open = bundle.getBoolean("open", false);
    }

    @Override
    public String getRespClazz() {
        return RegisterPushResponse.class.getName();
    }

    @Override
    public MessageReceiver getMessageReceiver() {
        if(open){
            if(onPushMessageCallback != null){
                return new RegisterPushMessageReceiver(onPushMessageCallback);
            }
        }
        return null;
    }

    @Override
    public String getName() {
        // For example, appId "A1" yields apaas_event_type_push_messageA1, while a null or empty
        // appId yields the prefix alone.
        return "apaas_event_type_push_message" + (TextUtils.isEmpty(appId) ? "" : appId);
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    public void setOnPushMessageCallback(PushMessageCallback callback) {
        this.onPushMessageCallback = callback;
    }

    public interface PushMessageCallback {
        void onMeessageCome(String msgData);
    }
}
