// Stand-in for the Gprinter label SDK (device SDK, not served): the connection settings of one printer.
package com.gprinter.bean;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrinterDevices {
    private Context context;
    private ConnMethod connMethod;
    private Command command;
    private String serialPort = "";
    private int baudrate;
    private String ip = "";
    private int port;
    private UsbDevice usbDevice;
    private String macAddress = "";

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public static class Build {
        private final PrinterDevices devices = new PrinterDevices();

        public Build setContext(Context context) {
            devices.context = context;
            return this;
        }

        public Build setConnMethod(ConnMethod connMethod) {
            devices.connMethod = connMethod;
            return this;
        }

        public Build setCommand(Command command) {
            devices.command = command;
            return this;
        }

        public Build setSerialPort(String serialPort) {
            devices.serialPort = serialPort;
            return this;
        }

        public Build setBaudrate(int baudrate) {
            devices.baudrate = baudrate;
            return this;
        }

        public Build setIp(String ip) {
            devices.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            devices.port = port;
            return this;
        }

        public Build setUsbDevice(UsbDevice usbDevice) {
            devices.usbDevice = usbDevice;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            devices.macAddress = macAddress;
            return this;
        }

        public PrinterDevices build() {
            return devices;
        }
    }
}
