// Stand-in for the BPaaS SDK entry point: binds the on-device BPaaS host, registers the app and starts its services (such as the NFC cashier).
package com.alipay.iot.bpaas.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IBPaaSCallback;
import com.alipay.iot.bpaas.api.service.IBPaaSService;

public class BPaaSApi {
    public static final String SERVICE_PACKAGE = "com.alipay.iot.service";
    public static final String SERVICE_ACTION = "com.alipay.iot.bpaas.BPaaSService";
    public static final String SUB_CODE_BIND_FAIL = "BPAAS_BIND_FAIL";
    public static final String SUB_CODE_NOT_INIT = "BPAAS_NOT_INIT";
    public static final String SUB_CODE_IPC_ERROR = "BPAAS_IPC_ERROR";
    private static final BPaaSApi INSTANCE = new BPaaSApi();

    private volatile IBPaaSService mService;

    public static BPaaSApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final String appId, final String appVersion, final Bundle extras,
                     final BPaaSInitCallback callback) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        boolean bound = context.getApplicationContext().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IBPaaSService service = IBPaaSService.Stub.asInterface(binder);
                BPaaSResponse response;
                try {
                    response = BPaaSResponse.fromBundle(service.init(appId, appVersion, extras));
                } catch (Exception e) {
                    response = new BPaaSResponse(BPaaSResponse.CODE_FAIL, SUB_CODE_IPC_ERROR, e.toString(), null);
                }
                if (response.code == BPaaSResponse.CODE_SUCCESS) {
                    mService = service;
                    callback.onSuccess();
                } else {
                    callback.onFail(response.subCode);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        }, Context.BIND_AUTO_CREATE);
        if (!bound) {
            callback.onFail(SUB_CODE_BIND_FAIL);
        }
    }

    /**
     * Before a successful init, the callback gets a failure response at once.
     */
    public void startBPaaSService(String appId, String serviceCode, Bundle params, final BPaaSCallback callback) {
        IBPaaSService service = mService;
        if (service == null) {
            callback.onResponse(new BPaaSResponse(BPaaSResponse.CODE_FAIL, SUB_CODE_NOT_INIT, "BPaaS not initialized", null));
            return;
        }
        try {
            service.startService(appId, serviceCode, params, new IBPaaSCallback.Stub() {
                @Override
                public void onResponse(Bundle response) {
                    callback.onResponse(BPaaSResponse.fromBundle(response));
                }

                @Override
                public void onEvent(String eventId, String data, Bundle extras) {
                    callback.onEvent(eventId, data, extras == null ? new Bundle() : extras);
                }
            });
        } catch (Exception e) {
            callback.onResponse(new BPaaSResponse(BPaaSResponse.CODE_FAIL, SUB_CODE_IPC_ERROR, e.toString(), null));
        }
    }
}
