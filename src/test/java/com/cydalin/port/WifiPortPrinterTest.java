/*
 * Tests the printer ports against local peers. WifiPort talks over TCP to a NetworkPrinterListener
 * on loopback, and UsbPort works on devices added to Robolectric's ShadowUsbManager. The network
 * test builds an ESC/POS job with ZQPrinterCommon, writes it, polls the status and compares the
 * bytes the listener received. The USB tests open the first listed device and check two things:
 * that getState follows unplugging, and that a state check leaves the device's write framing
 * unchanged.
 */
package com.cydalin.port;

import android.app.Application;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.cydalin.common.ZQPrinterCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import standin.printer.NetworkPrinterListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiPortPrinterTest {

    @Test
    public void escPosCommandsReachTheNetworkPrinter() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports to the WifiPort.
        NetworkPrinterListener printer = new NetworkPrinterListener(0);
        WifiPort port = new WifiPort("127.0.0.1", printer.getPort());
        try {
            assertEquals(0, port.open());
            ByteArrayOutputStream job = new ByteArrayOutputStream();
            job.write(ZQPrinterCommon.get_PrinterInit());
            job.write(ZQPrinterCommon.get_PrintText("合计", 1, 0x01, 0x11));
            job.write(ZQPrinterCommon.get_LineFeed(1));
            job.write(ZQPrinterCommon.get_OpenCashbox(1));
            job.write(ZQPrinterCommon.get_CutPaper(0x30));
            // write returns the count of bytes sent, so equality with the job size means the whole
            // job went out in one call.
            assertEquals(job.size(), port.write(job.toByteArray()));

            // The printer answers the status query (DLE EOT 1) once it has taken in all before it.
            assertEquals(3, port.write(new byte[] {0x10, 0x04, 0x01}));
            byte[] status = new byte[1];
            // Exactly one status byte is expected back for the one-byte buffer.
            assertEquals(1, port.read(status, 1, 5000));
            assertEquals(NetworkPrinterListener.STATUS_READY, status[0]);

            byte[] expected = {
                    0x1B, 0x40,                                           // ESC @
                    0x1B, 0x61, 0x31, 0x1B, 0x21, 0x01, 0x1D, 0x42, 0x00, // centred, style bit 1, no reverse
                    0x1D, 0x21, 0x11, 0x1C, 0x2D, 0x30,                   // double size, no underline
                    (byte) 0xBA, (byte) 0xCF, (byte) 0xBC, (byte) 0xC6,   // 合计 in GB2312
                    0x0D, 0x0A,
                    0x1B, 0x70, 0x01, 0x10, 0x10,                         // drawer on pin 1
                    0x1D, 0x56, 0x30,                                     // cut
                    0x10, 0x04, 0x01};
            // The listener records every byte in arrival order, so the job and the status query
            // must appear unchanged and back to back.
            assertArrayEquals(expected, printer.received());
        } finally {
            // Both ends are closed in finally, so a failed assertion does not leave the socket or
            // the listener open.
            port.close();
            printer.close();
        }
    }

    /** A USB printer with one interface: IN at endpoint 0, OUT at endpoint 1. */
    private static UsbDevice usbPrinter(String name, int vid, int pid) {
        UsbInterface intf = new UsbInterface(0, 0, null, 7, 1, 2);
        intf.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(0x01, 2, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, null, 0x80, 50);
        config.setInterfaces(new UsbInterface[] {intf});
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, null, null, "1.0", new UsbConfiguration[] {config},
                "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    @Test
    public void usbStateTurnsAbnormalWhenTheOpenPrinterIsUnplugged() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = shadowOf(app.getSystemService(UsbManager.class));
        UsbDevice printer = usbPrinter("/dev/bus/usb/001/002", 0x483, 0x5740);
        // The second argument grants the app permission for this device.
        usb.addOrUpdateUsbDevice(printer, true);
        UsbPort port = new UsbPort(app, 0);
        assertEquals(0, port.open());
        assertEquals(0, port.getState());

        usb.removeUsbDevice(printer);
        // The state drops to -1 once the device is gone, so getState looks at the attached devices
        // again rather than keeping the result from open.
        assertEquals(-1, port.getState());
    }

    @Test
    public void usbStateCheckKeepsTheOpenPrinterFraming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = shadowOf(app.getSystemService(UsbManager.class));
        // USB0 takes a leading zero byte before each write; USB1, listed after it, does not.
        usb.addOrUpdateUsbDevice(usbPrinter("/dev/bus/usb/001/002", 0x10c4, 0x0), true);
        usb.addOrUpdateUsbDevice(usbPrinter("/dev/bus/usb/001/003", 0x483, 0x5740), true);
        UsbPort port = new UsbPort(app, 0);
        // The first label names the 0x10c4 device, so port index 0 opens it and not the second
        // printer.
        assertEquals("[0-10c4]USB0", port.getPortList(true)[0]);
        assertEquals(0, port.open());
        assertEquals(0, port.getState());

        assertEquals(2, port.write(new byte[] {'A', 'B'}));
        // The port's private connection field is read by reflection to reach the shadow's record
        // of the bytes sent on the wire.
        InputStream wire = shadowOf((UsbDeviceConnection) ReflectionHelpers.getField(port, "connection"))
                .getOutgoingDataStream();
        byte[] sent = new byte[wire.available()];
        assertEquals(sent.length, wire.read(sent));
        // write reports 2 although 3 bytes went out: the leading zero is framing and is not
        // counted, and it is still sent after the getState call above.
        assertArrayEquals(new byte[] {0, 'A', 'B'}, sent);
        port.close();
    }
}
