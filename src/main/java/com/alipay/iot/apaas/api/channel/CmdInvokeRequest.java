/*
 * Command request carrying a command name, a data payload and a component name, convertible to and
 * from both a Bundle and a flat JSON string. The IPC stub receives the JSON form, while the Bundle
 * form extends the base request's own fields. A request is valid only when its command is
 * non-empty, and its response type is CmdInvokeResponse.
 */
package com.alipay.iot.apaas.api.channel;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.model.BaseAPaaSRequest;
import com.alipay.iot.apaas.api.tools.log.Log;

import org.json.JSONObject;

@RequestType(method = "cmdInvoke")
public class CmdInvokeRequest extends BaseAPaaSRequest {
    private static final String TAG = CmdInvokeRequest.class.getSimpleName();
    public String command;
    public String data;
    public String componentName;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("command", command);
        bundle.putString("data", data);
        bundle.putString("componentName", componentName);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);

        command = bundle.getString("command");
        data = bundle.getString("data");
        // Unlike the other two keys, a missing componentName keeps the current field value instead
        // of resetting it to null.
        componentName = bundle.getString("componentName", componentName);
    }

    public void from(String params) {
        Log.i(TAG, "from:" + params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            // optString yields an empty string for an absent key, so JSON without "command" parses
            // without error but then fails checkArgs.
            command = jsonObject.optString("command");
            data = jsonObject.optString("data");
            componentName = jsonObject.optString("componentName");
        } catch (Exception e) {
            // Malformed JSON is logged and leaves the fields unchanged, so a freshly created
            // request stays all-null and fails checkArgs.
            Log.e(TAG, "from", e);
        }
    }


    public String to() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("command", command);
            jsonObject.put("data", data);
            jsonObject.put("componentName", componentName);
            String ret = jsonObject.toString();
            return ret;
        } catch (Exception e) {
            Log.e(TAG, "to", e);
        }
        // Returns null when serialization throws, so callers must handle a null result.
        return null;
    }


    @Override
    public String getRespClazz() {
        return CmdInvokeResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        // Only command is checked; data and componentName may be empty or null.
        if (TextUtils.isEmpty(command)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "CmdInvokeRequest{" +
                "command='" + command + '\'' +
                ", data='" + data + '\'' +
                ", componentName='" + componentName + '\'' +
                '}';
    }
}
