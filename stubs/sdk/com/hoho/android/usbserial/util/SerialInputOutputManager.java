// Stand-in for usb-serial-for-android (JitPack only, not on Maven Central): a thread that reads a serial port and hands each chunk to a listener.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

public class SerialInputOutputManager {
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private volatile Listener listener;
    private volatile boolean running = false;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts one more reading thread, while the library throws IllegalStateException
     * when the manager is already running.
     */
    public void start() {
        running = true;
        new Thread(this::readLoop, "SerialInputOutputManager").start();
    }

    public void stop() {
        running = false;
    }

    private void readLoop() {
        byte[] buffer = new byte[512];
        try {
            while (running) {
                int count = port.read(buffer, 200);
                Listener current = listener;
                if (count > 0 && current != null) current.onNewData(Arrays.copyOf(buffer, count));
            }
        } catch (Exception e) {
            running = false;
            Listener current = listener;
            if (current != null) current.onRunError(e);
        }
    }
}
