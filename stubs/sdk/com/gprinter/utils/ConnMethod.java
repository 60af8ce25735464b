// Stand-in for the Gprinter label SDK (device SDK, not served): the ways a printer is connected.
package com.gprinter.utils;

public enum ConnMethod {
    SERIALPORT, WIFI, USB, BLUETOOTH
}
