// Stand-in for the Gprinter label printer port (a device): keeps what each port is sent, in order, in SENT.
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.SDKUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public abstract class PortManager {
    public static final List<byte[]> SENT = Collections.synchronizedList(new ArrayList<>());
    private final PrinterDevices printerDevices;
    private boolean open = false;

    protected PortManager(PrinterDevices printerDevices) {
        this.printerDevices = printerDevices;
    }

    public PrinterDevices getPrinterDevices() {
        return printerDevices;
    }

    public boolean openPort() {
        open = true;
        return true;
    }

    /** Fails when the port is not open. */
    public boolean writeDataImmediately(Vector<Byte> data) {
        if (!open) return false;
        SENT.add(SDKUtils.convertVectorByteToBytes(data));
        return true;
    }

    public boolean closePort() {
        open = false;
        return true;
    }
}
