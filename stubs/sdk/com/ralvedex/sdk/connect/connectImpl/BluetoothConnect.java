// Stand-in for the SNBC label-printer SDK (device SDK, not served): a Bluetooth link; the in-memory printer needs no real link.
package com.ralvedex.sdk.connect.connectImpl;

import android.bluetooth.BluetoothAdapter;

import com.ralvedex.sdk.connect.IDeviceConnect;

public class BluetoothConnect implements IDeviceConnect {
    public BluetoothConnect(BluetoothAdapter adapter, String address) {
    }

    @Override
    public void connect() {
    }
}
