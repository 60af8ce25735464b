// Stand-in for the SNBC label-printer SDK (device SDK, not served): a network link; the in-memory printer needs no real link.
package com.ralvedex.sdk.connect.connectImpl;


import com.ralvedex.sdk.connect.IDeviceConnect;

public class WifiConnect implements IDeviceConnect {
    public WifiConnect(String ip, int port) {
    }

    @Override
    public void connect() {
    }
}
