// Stand-in for the scan-to-pay service of the on-device Zoloz smile app: keeps the registered callbacks and hands each code the scanner reads to them, in the V2 form when the app asked for it.
package com.alipay.zoloz.scan2pay.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scan2PayService extends Service {
    private static final String TAG = "Scan2PayService";

    /** Registered callbacks by binder, with the info they registered with. */
    private final Map<IBinder, Registration> mRegistrations = new LinkedHashMap<>();

    private static final class Registration {
        final IScan2PayCallback callback;
        final boolean resultV2;

        Registration(IScan2PayCallback callback, boolean resultV2) {
            this.callback = callback;
            this.resultV2 = resultV2;
        }
    }

    private final IScan2PayService.Stub mBinder = new IScan2PayService.Stub() {
        @Override
        public void regisiterScanPay(Map info, IScan2PayCallback callback) {
            if (callback == null) {
                return;
            }
            boolean v2 = info != null && Boolean.TRUE.equals(info.get("scanResultCallbackV2"));
            synchronized (mRegistrations) {
                mRegistrations.put(callback.asBinder(), new Registration(callback, v2));
            }
        }

        @Override
        public void unregisterScanPay(IScan2PayCallback callback) {
            if (callback == null) {
                return;
            }
            synchronized (mRegistrations) {
                mRegistrations.remove(callback.asBinder());
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The scanner read a code: it goes as transfer data to every registered callback, with a scan result
     * for V2 callbacks. Returns how many callbacks got it.
     */
    public int onCodeScanned(String code) {
        Registration[] registrations;
        synchronized (mRegistrations) {
            registrations = mRegistrations.values().toArray(new Registration[0]);
        }
        int delivered = 0;
        for (Registration registration : registrations) {
            try {
                if (registration.resultV2) {
                    String scanResult = new JSONObject().put("code", code).put("time", System.currentTimeMillis()).toString();
                    registration.callback.onResultV2(code, scanResult);
                } else {
                    registration.callback.onResult(code);
                }
                delivered++;
            } catch (Exception e) {
                Log.w(TAG, "deliver code", e);
            }
        }
        return delivered;
    }
}
