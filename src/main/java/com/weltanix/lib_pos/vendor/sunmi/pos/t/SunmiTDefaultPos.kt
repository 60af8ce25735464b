/*
 * Binds to the Sunmi inner printer service like the T2 mini variant, but without an LCD. It adds a
 * cash drawer, opened by writing a fixed byte sequence as raw printer data. The printer wrapper
 * exists only after onConnected runs.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos.t

import android.content.Context
import android.os.RemoteException
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiTDefaultPos : Pos, HasPrinter, HasCashDrawer {
    companion object {
        /**
         * openCashDrawer sends this unchanged through sendRAWData.
         */
        private val OPEN_CASH_DRAWER = byteArrayOf(0x10, 0x14, 0x00, 0x00, 0x00)
    }

    private var sunmiService: SunmiPrinterService? = null
    /**
     * isInitialized reads this through the property reference, which is false before the first
     * connection.
     */
    override lateinit var printer: BasePrinter
    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }

    override fun onDestroy(context: Context) {
        try {
            InnerPrinterManager.getInstance().unBindService(context, sunmiPrinterCallBack)
        } catch (e: IllegalArgumentException) {
        }
    }

    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiService = service
            printer = SunmiInnerPrinter(service)
        }

        override fun onDisconnected() {
            printer.dispose()
        }
    }

    override fun openCashDrawer() {
        // If the service has not connected yet, sunmiService is null and nothing is sent, with no
        // error.
        sendRawData(OPEN_CASH_DRAWER, null)
    }

    override fun isInitialized() = ::printer.isInitialized

    private fun sendRawData(data: ByteArray, callback: InnerResultCallback?) {
        // A RemoteException is printed and swallowed, so openCashDrawer cannot tell whether the
        // drawer opened.
        try {
            sunmiService?.sendRAWData(data, callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
