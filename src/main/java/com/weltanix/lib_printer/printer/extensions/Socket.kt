/*
 * Writes the status request to an open socket, reads one reply byte and maps it to a
 * PrinterStatus, or returns PRINT_UNKNOWN if nothing is read.
 */
package com.weltanix.lib_printer.printer.extensions

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PrinterStatus
import java.net.Socket

/**
 * 获取网络打印机状态
 */
fun Socket.getNetPrintStatus(): PrinterStatus {
    var status = PrinterStatus.PRINT_UNKNOWN
    getOutputStream().run {
        write(EscConverter.DEVICE_STATUS)
        flush()
    }
    val bs = ByteArray(1)
    val result = getInputStream().read(bs)
    // read returns -1 at end of stream, leaving status unknown.
    if (result > 0) {
        val data = bs[0]
        PosLogger.log("print", "wifi print，getNetPrintStatus :${data.toInt()}")
        status = PrinterStatus.getPrintStatus(data.toInt())
    }

    return status
}
