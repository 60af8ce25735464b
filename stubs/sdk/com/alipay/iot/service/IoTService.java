// Stand-in for the on-device IoT service (com.alipay.iot.service) behind the IoT SDK: registers an ISV and answers the device identity, and keeps the reports it is sent.
package com.alipay.iot.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.alipay.iot.sdk.IIoTService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IoTService extends Service {
    private final List<Bundle> mReports = new ArrayList<>();

    private final IIoTService.Stub mBinder = new IIoTService.Stub() {
        @Override
        public Bundle getDeviceInfo(String isvId) {
            // An ISV id is needed to register; without one the device is not handed out.
            if (TextUtils.isEmpty(isvId)) {
                return null;
            }
            Bundle info = new Bundle();
            info.putString("deviceId", DeviceIdentity.deviceId(IoTService.this));
            info.putString("itemId", DeviceIdentity.itemId());
            info.putString("productKey", Build.DEVICE);
            return info;
        }

        @Override
        public void report(String bizType, String subType, String eventId, Map ext) {
            Bundle report = new Bundle();
            report.putString("bizType", bizType);
            report.putString("subType", subType);
            report.putString("eventId", eventId);
            report.putString("ext", String.valueOf(ext));
            synchronized (mReports) {
                mReports.add(report);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
