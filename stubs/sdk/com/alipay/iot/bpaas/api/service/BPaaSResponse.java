// Stand-in for the BPaaS SDK's service answer: code (1000 = success), sub code and message, and a result bundle whose "result" entry holds the payload.
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public class BPaaSResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAIL = 2000;

    public int code;
    public String subCode;
    public String subMessage;
    public Bundle result;

    public BPaaSResponse(int code, String subCode, String subMessage, Bundle result) {
        this.code = code;
        this.subCode = subCode;
        this.subMessage = subMessage;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("subCode", subCode);
        bundle.putString("subMessage", subMessage);
        bundle.putBundle("result", result);
        return bundle;
    }

    public static BPaaSResponse fromBundle(Bundle bundle) {
        if (bundle == null) {
            return new BPaaSResponse(CODE_FAIL, "EMPTY_RESPONSE", "no response", null);
        }
        return new BPaaSResponse(bundle.getInt("code", CODE_FAIL), bundle.getString("subCode"),
                bundle.getString("subMessage"), bundle.getBundle("result"));
    }

    @Override
    public String toString() {
        return "BPaaSResponse{code=" + code + ", subCode=" + subCode + ", subMessage=" + subMessage + ", result=" + result + "}";
    }
}
