/*
 * Exposes a Sunmi device's built-in printer, with no cash drawer, through the Pos and HasPrinter
 * interfaces. onCreate binds the vendor printer service, the connection callback wraps the service
 * as printer, and onDestroy unbinds with the same callback object.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos

import android.content.Context
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterException
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiVDefaultPos : Pos, HasPrinter {

    override lateinit var printer: BasePrinter

    private var sunmiService: SunmiPrinterService? = null

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        // Binding completes later, so printer stays unset and isInitialized stays false until
        // onConnected runs.
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }

    @Throws(InnerPrinterException::class)
    override fun onDestroy(context: Context) {
        try {
            // An IllegalArgumentException from unbinding is discarded without logging.
            InnerPrinterManager.getInstance().unBindService(context, sunmiPrinterCallBack)
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun isInitialized(): Boolean {
        return ::printer.isInitialized
    }

    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiService = service
            printer = SunmiInnerPrinter(service)
        }

        override fun onDisconnected() {
            // Releases the printer wrapper but leaves printer assigned, so isInitialized still
            // returns true afterwards.
            printer.dispose()
        }
    }
}
