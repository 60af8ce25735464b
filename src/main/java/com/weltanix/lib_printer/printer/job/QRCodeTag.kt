/*
 * Label QR code at x, y; content is passed up as Code's code.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 自定义QRCode标签打印
 */
data class QRCodeTag(
    val x: Int,
    val y: Int,
    val content: String
) : Code(code = content) {
    override fun toString() = toJson()
}
