// Stand-in for the Alipay IoT SDK device API: the identity the IoT service gave at initialize.
package com.alipay.iot.sdk.device;

import android.os.Bundle;

public class DeviceAPI {
    private volatile String mDeviceId;
    private volatile String mItemId;
    private volatile String mProductKey;

    public void update(Bundle info) {
        mDeviceId = info.getString("deviceId");
        mItemId = info.getString("itemId");
        mProductKey = info.getString("productKey");
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getProductKey() {
        return mProductKey;
    }
}
