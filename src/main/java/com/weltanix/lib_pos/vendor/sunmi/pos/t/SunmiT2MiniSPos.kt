/*
 * Binds to the Sunmi inner printer service in onCreate. Once the callback reports a connection, it
 * builds the printer wrapper and hands the same service to the LCD screen. A disconnect disposes
 * the printer and puts the screen to sleep, and onDestroy unbinds.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos.t

import android.content.Context
import com.weltanix.lib_pos.HasLCDScreen
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.SupportScan
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiT2MiniSPos : Pos, HasPrinter, HasLCDScreen, SupportScan {
    private var sunmiService: SunmiPrinterService? = null
    /**
     * Assigned only in onConnected, so isInitialized stays false until the service connects.
     */
    override lateinit var printer: BasePrinter
    override val lcdScreen = SMT2MiniSLCDScreen()
    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }

    override fun onDestroy(context: Context) {
        // An IllegalArgumentException from unbinding is ignored, so onDestroy does not throw.
        try {
            InnerPrinterManager.getInstance().unBindService(context, sunmiPrinterCallBack)
        } catch (e: IllegalArgumentException) {
        }
    }

    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiService = service
            printer = SunmiInnerPrinter(service)
            // The screen's init and wake-up commands go out right after the printer is built.
            lcdScreen.initService(sunmiService)
        }

        override fun onDisconnected() {
            printer.dispose()
            lcdScreen.onDestroy()
        }
    }

    override fun isInitialized() = ::printer.isInitialized
}
