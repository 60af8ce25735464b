// Stand-in for the Xprinter SDK (device SDK, not served): the printer service's binder.
package net.posprinter.posprinterface;

import android.content.Context;

import java.util.List;

public interface IMyBinder {
    void ConnectUsbPort(Context context, String usbAddress, TaskCallback callback);

    void ConnectNetPort(String ip, int port, TaskCallback callback);

    void ConnectBtPort(String bluetoothAddress, TaskCallback callback);

    /** Sends the commands in order. */
    void SendDataList(List<byte[]> data, TaskCallback callback);
}
