// Stand-in for the Sunmi customer-display callback type (device SDK, not served); the app only passes null.
package com.sunmi.peripheral.printer;

public interface ILcdCallback {
}
