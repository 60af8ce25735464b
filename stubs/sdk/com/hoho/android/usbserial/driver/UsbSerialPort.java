// Stand-in for usb-serial-for-android (JitPack only, not on Maven Central): bulk transfers, and the line settings sent as a CDC SET_LINE_CODING request (vendor-specific chips keep their own baud).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * A concrete class here, where the library's UsbSerialPort is an interface with one implementation
 * per chip family.
 */
public class UsbSerialPort {
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    private final UsbDevice device;
    private final int portNumber;
    private final UsbInterface usbInterface;
    private final UsbEndpoint readEndpoint;
    private final UsbEndpoint writeEndpoint;
    private UsbDeviceConnection connection;

    UsbSerialPort(UsbDevice device, int portNumber, UsbInterface usbInterface, UsbEndpoint readEndpoint, UsbEndpoint writeEndpoint) {
        this.device = device;
        this.portNumber = portNumber;
        this.usbInterface = usbInterface;
        this.readEndpoint = readEndpoint;
        this.writeEndpoint = writeEndpoint;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        // Unlike the library, opening a port that is already open is not rejected.
        if (!connection.claimInterface(usbInterface, true)) throw new IOException("could not claim interface " + usbInterface.getId());
        this.connection = connection;
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (connection == null) throw new IOException("port not open");
        // Non-CDC ports keep their current baud rate here, while the library sets it through each
        // chip's own vendor requests.
        if (usbInterface.getInterfaceClass() != UsbConstants.USB_CLASS_CDC_DATA) return;
        byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == STOPBITS_1 ? 0 : 2), (byte) parity, (byte) dataBits};
        // The communication interface that the request goes to comes just before the data interface.
        int controlInterface = Math.max(usbInterface.getId() - 1, 0);
        if (connection.controlTransfer(0x21, 0x20, 0, controlInterface, lineCoding, lineCoding.length, 5000) < 0) {
            throw new IOException("SET_LINE_CODING failed");
        }
    }

    public void write(byte[] src, int timeout) throws IOException {
        if (connection == null) throw new IOException("port not open");
        if (connection.bulkTransfer(writeEndpoint, src, src.length, timeout) < src.length) throw new IOException("write failed");
    }

    /** Bytes read, or a negative number when nothing came within the timeout. */
    public int read(byte[] dest, int timeout) throws IOException {
        if (connection == null) throw new IOException("port not open");
        return connection.bulkTransfer(readEndpoint, dest, dest.length, timeout);
    }

    public void close() throws IOException {
        if (connection == null) throw new IOException("port not open");
        connection.releaseInterface(usbInterface);
        connection.close();
        connection = null;
    }
}
