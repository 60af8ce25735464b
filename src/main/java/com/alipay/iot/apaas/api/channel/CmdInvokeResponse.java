/*
 * Command response holding one data string on top of the base response fields, convertible to and
 * from a Bundle and a JSON object with a single "data" key. Only data travels in the JSON form;
 * the to and from methods neither write nor read the base response fields.
 */
package com.alipay.iot.apaas.api.channel;

import android.os.Bundle;

import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.tools.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdInvokeResponse extends BaseAPaaSResponse {
    private static final String TAG = CmdInvokeResponse.class.getSimpleName();

    public String data;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("data", data);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        data = bundle.getString("data");
    }

    public String to() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null data serializes as "{}".
            jsonObject.put("data", data);
        } catch (JSONException e) {
            Log.i(TAG, e.toString());
        }
        String ret = jsonObject.toString();
        Log.i(TAG, "to:" + ret);
        return ret;
    }

    public void from(String params) {
        Log.i(TAG, "from:" + params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing "data" key leaves the field unchanged instead of clearing it.
            if(jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }
        } catch (Exception e) {
            Log.e(TAG, "from", e);
        }
    }

    @Override
    public String toString() {
        return "CmdInvokeResponse{" +
                "data='" + data + '\'' +
                '}';
    }

    /**
     * Every response passes validation.
     */
    @Override
    public boolean checkArgs() {
        return true;
    }

}
