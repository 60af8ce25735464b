/*
 * Adapts event messages to a scan-code callback by extracting "code" and "extInfo" from the
 * event's JSON data.
 */
package com.alipay.iot.apaas.api.event;

import android.text.TextUtils;

import com.alipay.iot.apaas.api.model.ScanCodeRequest;
import com.alipay.iot.apaas.api.tools.log.Log;

import org.json.JSONObject;

public class ScanCodeMessageReceiver implements MessageReceiver {
    private final String TAG = ScanCodeMessageReceiver.class.getSimpleName();

    private ScanCodeRequest.OnScanCodeCallback callback;

    public ScanCodeMessageReceiver(ScanCodeRequest.OnScanCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(EventMessage message) {
        ScanCodeRequest.OnScanCodeCallback callback = this.callback;
        String data = message.eventData;
        // With no callback or with empty data, the message is ignored.
        if (callback == null || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Example: data {"code":"123"} calls back with code "123" and extInfo "", since
            // optString returns an empty string for an absent key.
            String code = jsonObject.optString("code");
            String extInfo = jsonObject.optString("extInfo");
            callback.onCallback(code, extInfo);
        } catch (Exception e) {
            // Malformed JSON is logged and the callback is not invoked.
            Log.e(TAG, e.toString());
        }
    }

}
