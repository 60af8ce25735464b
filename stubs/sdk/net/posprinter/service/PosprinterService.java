// Stand-in for the Xprinter printer service (a device): keeps what it is sent in SENT; a network connection is a real socket, so a listener on that address receives the bytes too.
package net.posprinter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PosprinterService extends Service {
    public static final List<byte[]> SENT = Collections.synchronizedList(new ArrayList<>());
    public static volatile String connectedTo = null;

    private final StandInBinder binder = new StandInBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    static final class StandInBinder extends Binder implements IMyBinder {
        private Socket socket;

        @Override
        public void ConnectUsbPort(Context context, String usbAddress, TaskCallback callback) {
            // USB and Bluetooth connects succeed at once without opening any device, unlike the
            // Xprinter service, which connects to the port; later sends on these targets only go
            // to SENT.
            connect("usb:" + usbAddress, callback);
        }

        @Override
        public void ConnectBtPort(String bluetoothAddress, TaskCallback callback) {
            connect("bt:" + bluetoothAddress, callback);
        }

        @Override
        public void ConnectNetPort(String ip, int port, TaskCallback callback) {
            new Thread(() -> {
                try {
                    Socket connection = new Socket();
                    connection.connect(new InetSocketAddress(ip, port), 3000);
                    socket = connection;
                    connect("net:" + ip + ":" + port, callback);
                } catch (IOException e) {
                    callback.OnFailed();
                }
            }).start();
        }

        private void connect(String target, TaskCallback callback) {
            connectedTo = target;
            callback.OnSucceed();
        }

        @Override
        public void SendDataList(List<byte[]> data, TaskCallback callback) {
            if (connectedTo == null) {
                callback.OnFailed();
                return;
            }
            try {
                if (socket != null) {
                    OutputStream out = socket.getOutputStream();
                    for (byte[] command : data) out.write(command);
                    out.flush();
                }
                SENT.addAll(data);
                callback.OnSucceed();
            } catch (IOException e) {
                callback.OnFailed();
            }
        }
    }
}
