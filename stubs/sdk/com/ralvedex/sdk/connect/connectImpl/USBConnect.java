// Stand-in for the SNBC label-printer SDK (device SDK, not served): a USB link; the in-memory printer needs no real link.
package com.ralvedex.sdk.connect.connectImpl;

import android.content.Context;

import com.ralvedex.sdk.connect.IDeviceConnect;

public class USBConnect implements IDeviceConnect {
    public USBConnect(Context context) {
    }

    @Override
    public void connect() {
    }
}
