package com.weltanix.lib_printer.printer.util

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

/**
 * The key a USB printer is saved under (RowPrinter.port): vendor and product id, which stay the
 * same when the device is plugged in again, e.g. "26728-512".
 */
fun getUSBIdentifier(device: UsbDevice): String = "${device.vendorId}-${device.productId}"

@JvmName("usbIdentifierOf")
fun UsbDevice.getUSBIdentifier(): String = getUSBIdentifier(this)

/**
 * Every USB device attached now; empty when the device has no USB host service.
 */
fun getUsbDeviceLst(context: Context): List<UsbDevice> {
    val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return emptyList()
    return usbManager.deviceList.values.toList()
}

/**
 * Whether the connection and the claimed interface are released right after a job. No printer is
 * known that needs them kept, so every device is released.
 */
fun canReleaseImmediate(device: UsbDevice?): Boolean = true
