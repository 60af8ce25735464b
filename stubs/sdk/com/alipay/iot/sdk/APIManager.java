// Stand-in for the Alipay IoT SDK entry point: binds the on-device IoT service, registers the ISV and keeps the device identity it answers.
package com.alipay.iot.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.alipay.iot.sdk.coll.CollectionAPI;
import com.alipay.iot.sdk.device.DeviceAPI;

public class APIManager {
    public static final String SERVICE_PACKAGE = "com.alipay.iot.service";
    public static final String SERVICE_ACTION = "com.alipay.iot.sdk.IoTService";
    private static final String TAG = "APIManager";
    private static final APIManager INSTANCE = new APIManager();

    public interface InitCallback {
        void onInitialized(boolean success);
    }

    private final DeviceAPI mDeviceAPI = new DeviceAPI();
    private final CollectionAPI mCollectionAPI = new CollectionAPI();
    private volatile IIoTService mService;

    public static APIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the IoT service and asks it for the device identity. The callback runs once, with true when the
     * identity came back and false when the service cannot be bound or fails.
     */
    public void initialize(Context context, final String isvId, final InitCallback callback) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        boolean bound = context.getApplicationContext().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IIoTService service = IIoTService.Stub.asInterface(binder);
                boolean ok = false;
                try {
                    Bundle info = service.getDeviceInfo(isvId);
                    if (info != null && info.getString("deviceId") != null) {
                        mService = service;
                        mDeviceAPI.update(info);
                        ok = true;
                    }
                } catch (Exception e) {
                    Log.w(TAG, "getDeviceInfo failed", e);
                }
                if (callback != null) {
                    callback.onInitialized(ok);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        }, Context.BIND_AUTO_CREATE);
        if (!bound && callback != null) {
            callback.onInitialized(false);
        }
    }

    public DeviceAPI getDeviceAPI() {
        return mDeviceAPI;
    }

    public CollectionAPI getCollectionAPI() {
        return mCollectionAPI;
    }

    /**
     * For CollectionAPI: the service, or null before initialize has succeeded.
     */
    public static IIoTService service() {
        return INSTANCE.mService;
    }
}
