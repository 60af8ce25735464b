// Stand-in for the SNBC label-printer SDK (device SDK, not served): a serial link; the in-memory printer needs no real link.
package com.ralvedex.sdk.connect.connectImpl;

import java.io.File;

import com.ralvedex.sdk.connect.IDeviceConnect;

public class SerialConnect implements IDeviceConnect {
    public SerialConnect(File device, int baudRate) {
    }

    @Override
    public void connect() {
    }
}
