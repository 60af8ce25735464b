/*
 * Adapts event messages to a push-message callback by pulling the "message" field out of the
 * event's JSON data.
 */
package com.alipay.iot.apaas.api.event;

import android.text.TextUtils;

import com.alipay.iot.apaas.api.model.RegisterPushRequest;
import com.alipay.iot.apaas.api.tools.log.Log;

import org.json.JSONObject;

public class RegisterPushMessageReceiver implements MessageReceiver {
    private final String TAG = RegisterPushMessageReceiver.class.getSimpleName();

    private RegisterPushRequest.PushMessageCallback callback;

    public RegisterPushMessageReceiver(RegisterPushRequest.PushMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(EventMessage message) {
        // Copied to a local so the null check and the call use the same reference.
        RegisterPushRequest.PushMessageCallback callback = this.callback;
        String data = message.eventData;
        // Messages with empty data are ignored and the callback is not called.
        if (callback == null || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing "message" key yields an empty string, which is still passed on; malformed
            // JSON is logged and skipped.
            String msg = jsonObject.optString("message");
            callback.onMeessageCome(msg);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
