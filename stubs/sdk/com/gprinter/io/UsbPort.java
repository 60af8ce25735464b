// Stand-in for the Gprinter label SDK (device SDK, not served): a port of the in-memory label printer.
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

public class UsbPort extends PortManager {
    public UsbPort(PrinterDevices printerDevices) {
        super(printerDevices);
    }
}
