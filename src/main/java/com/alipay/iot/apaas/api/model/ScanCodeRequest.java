/*
 * Describes a scanCode call that switches scanning on or off through the open flag, the only value
 * it adds to the Bundle. Results come back through a ScanCodeMessageReceiver built around the
 * OnScanCodeCallback set in this object. getMessageReceiver returns a receiver only when open is
 * true and a callback is set, and null otherwise. getName gives a fixed event name.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.event.Messageable;
import com.alipay.iot.apaas.api.event.ScanCodeMessageReceiver;

@RequestType(method = "scanCode")
public class ScanCodeRequest extends BaseAPaaSRequest implements Messageable {
    public boolean open;
    private OnScanCodeCallback onScanCodeCallback;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putBoolean("open", open);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // A Bundle without the key reads as false, so a missing flag means scanning is off.
        open = bundle.getBoolean("open", false);
    }


    @Override
    public String getRespClazz() {
        return ScanCodeResponse.class.getName();
    }

    @Override
    public MessageReceiver getMessageReceiver() {
        if (open) {
            if (onScanCodeCallback != null) {
                return new ScanCodeMessageReceiver(onScanCodeCallback);
            }
        }
        return null;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public String getName() {
        return "apaas_event_type_scan_code";
    }

    public void setOnScanCodeCallback(OnScanCodeCallback callback) {
        onScanCodeCallback = callback;
    }

    public interface OnScanCodeCallback {
        void onCallback(String data, String type);
    }
}
