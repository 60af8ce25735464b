/*
 * Holds a USB vendor id and product id pair as a value type.
 */
package com.weltanix.lib_printer.printer.util

data class ExtraUsb(val vendorId: Int, val productId: Int)
