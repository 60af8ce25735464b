/*
 * Exposes a Sunmi device's built-in printer and cash drawer through the Pos interfaces. onCreate
 * binds the vendor printer service. onConnected keeps the service for raw commands and wraps it as
 * printer, so printing and openCashDrawer work only once that callback has run. onDestroy unbinds
 * the same callback.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos.d

import android.content.Context
import android.os.RemoteException
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterException
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiDDefaultPos : Pos, HasPrinter, HasCashDrawer {

    override lateinit var printer: BasePrinter

    /**
     * Null before the first connection; sendRawData then skips the call without error.
     */
    private var sunmiService: SunmiPrinterService? = null

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }

    @Throws(InnerPrinterException::class)
    override fun onDestroy(context: Context) {
        try {
            // An IllegalArgumentException from unbinding is printed and swallowed, so onDestroy
            // returns normally in that case.
            InnerPrinterManager.getInstance().unBindService(context, sunmiPrinterCallBack)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun openCashDrawer() {
        // No result callback is passed, so the caller cannot learn whether the drawer opened.
        sendRawData(OPEN_CASH_DRAWER, null)
    }

    private fun sendRawData(data: ByteArray, callback: InnerResultCallback?) {
        try {
            sunmiService?.sendRAWData(data, callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun isInitialized(): Boolean {
        return ::printer.isInitialized
    }

    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiService = service
            // Each reconnection replaces printer with a new wrapper around the fresh service.
            printer = SunmiInnerPrinter(service)
        }

        override fun onDisconnected() {
            printer.dispose()
        }
    }

    companion object {
        // Raw printer command that opens the attached cash drawer
        private val OPEN_CASH_DRAWER = byteArrayOf(0x10, 0x14, 0x00, 0x00, 0x00)
    }
}
