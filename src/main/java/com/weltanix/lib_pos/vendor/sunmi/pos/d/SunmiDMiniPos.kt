/*
 * Exposes a Sunmi device's built-in printer and cash drawer, and declares SupportScan without
 * adding any scan members here. onCreate binds the vendor printer service. The manager's
 * onConnected callback stores the service and wraps it as printer. onDestroy unbinds with the
 * callback instance kept from onCreate.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos.d

import android.content.Context
import android.os.RemoteException
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.SupportScan
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterException
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiDMiniPos : Pos, HasPrinter, HasCashDrawer, SupportScan {

    override lateinit var printer: BasePrinter

    private var sunmiService: SunmiPrinterService? = null

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        // The bind result arrives later on the callback, so printer must not be read right after
        // this call.
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }

    @Throws(InnerPrinterException::class)
    override fun onDestroy(context: Context) {
        try {
            InnerPrinterManager.getInstance().unBindService(context, sunmiPrinterCallBack)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun openCashDrawer() {
        sendRawData(OPEN_CASH_DRAWER, null)
    }

    private fun sendRawData(data: ByteArray, callback: InnerResultCallback?) {
        try {
            // A null service makes this a silent no-op, and a RemoteException is printed and
            // dropped.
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
            printer = SunmiInnerPrinter(service)
        }

        override fun onDisconnected() {
            // Disposes the wrapper but keeps sunmiService, so openCashDrawer still targets the
            // disconnected service.
            printer.dispose()
        }
    }

    companion object {
        // Raw printer command that opens the attached cash drawer
        private val OPEN_CASH_DRAWER = byteArrayOf(0x10, 0x14, 0x00, 0x00, 0x00)
    }
}
