// Stand-in for the Sunmi printer result callback type (device SDK, not served); the app only passes null.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallback {
}
