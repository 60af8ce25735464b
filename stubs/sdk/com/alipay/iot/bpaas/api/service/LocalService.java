// Stand-in for the BPaaS SDK: a service the app serves inside a BPaaS page; the host calls it and takes its results.
package com.alipay.iot.bpaas.api.service;

import android.content.Context;
import android.os.Bundle;

public abstract class LocalService {
    protected static final String TAG = "BPaaSLocalService";

    private Context mContext;
    private BPaaSCallback mResultCallback;

    /**
     * Called by the host before it calls localService: the context to use and where results go.
     */
    public void attach(Context context, BPaaSCallback resultCallback) {
        mContext = context.getApplicationContext();
        mResultCallback = resultCallback;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public abstract void localService(String localServiceCode, Bundle localServiceParams,
                                      String localServiceCodeId, Bundle extras);

    public abstract void onDismiss(String localServiceCode, Bundle localServiceParams, String localServiceCodeId);

    public BPaaSResponse buildResult(boolean success, String subCode, String subMessage, Bundle result) {
        Bundle wrapper = new Bundle();
        wrapper.putBundle("result", result);
        return new BPaaSResponse(success ? BPaaSResponse.CODE_SUCCESS : BPaaSResponse.CODE_FAIL,
                subCode, subMessage, wrapper);
    }

    public void onResult(String localServiceCode, BPaaSResponse response, String localServiceCodeId) {
        BPaaSCallback callback = mResultCallback;
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
