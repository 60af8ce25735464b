// Stand-in for usb-serial-for-android (JitPack only, not on Maven Central): finds the bulk in/out pairs of CDC-data and vendor-specific interfaces.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /** One port per CDC-data or vendor-specific interface with a bulk IN and a bulk OUT endpoint; null when there is none. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        List<UsbSerialPort> ports = new ArrayList<>();
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            int interfaceClass = usbInterface.getInterfaceClass();
            if (interfaceClass != UsbConstants.USB_CLASS_CDC_DATA && interfaceClass != UsbConstants.USB_CLASS_VENDOR_SPEC) continue;
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
                else out = endpoint;
            }
            if (in != null && out != null) ports.add(new UsbSerialPort(device, ports.size(), usbInterface, in, out));
        }
        return ports.isEmpty() ? null : new UsbSerialDriver(device, ports);
    }
}
