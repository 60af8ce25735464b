/*
 * Barcode print line whose barcode is passed up as Code's code.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 条形码打印
 */
data class BarCode(
        val barcode: String
) : Code(code = barcode) {
    override fun toString(): String = toJson()
}
