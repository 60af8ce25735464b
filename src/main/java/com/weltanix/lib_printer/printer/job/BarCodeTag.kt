/*
 * Label barcode at x, y with a height; content is passed up as Code's code.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 自定义条形码标签打印
 */
data class BarCodeTag(
    val x: Int,
    val y: Int,
    val height: Int,
    val content: String,
    val barcodeType: Int = 0
) : Code(code = content) {
    override fun toString(): String = toJson()
}
