/*
 * QR code print line; qrcode sets Code's code only at construction, so later changes to qrcode
 * don't update code.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 二维码打印
 */
data class QrCode(
        var qrcode: String
) : Code(code = qrcode) {
    override fun toString(): String {
        return toJson()
    }
}
