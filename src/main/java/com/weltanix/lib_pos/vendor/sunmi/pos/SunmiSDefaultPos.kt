/*
 * Exposes a Sunmi device's built-in printer, cash drawer and a scale flag through the Pos
 * interfaces. onCreate binds the vendor printer service. When the manager calls back onConnected,
 * the service is stored for raw commands and wrapped as printer, so both work only after that
 * callback.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos

import android.content.Context
import android.os.RemoteException
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.HasScale
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.sunmi.SunmiInnerPrinter
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterException
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallback
import com.sunmi.peripheral.printer.SunmiPrinterService

class SunmiSDefaultPos : Pos, HasPrinter, HasCashDrawer, HasScale {

    override lateinit var printer: BasePrinter

    /**
     * Stays null until onConnected, so drawer commands sent earlier are dropped by the safe call.
     */
    private var sunmiService: SunmiPrinterService? = null

    override fun onCreate(context: Context) {
        sunmiPrinterCallBack = SunmiPrinterCallBack()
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

    /**
     * A RemoteException is printed and swallowed, so openCashDrawer reports no failure to its
     * caller.
     */
    private fun sendRawData(data: ByteArray, callback: InnerResultCallback?) {
        try {
            sunmiService?.sendRAWData(data, callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun hasScale(): Boolean {
        // Always true; this class sends no scale commands itself.
        return true
    }

    override fun isInitialized(): Boolean {
        // Becomes true after the first onConnected and stays true after onDisconnected, since a
        // lateinit cannot be cleared.
        return ::printer.isInitialized
    }

    /**
     * Holds the instance that onCreate bound, so onDestroy unbinds that same one.
     */
    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiService = service
            printer = SunmiInnerPrinter(service)
        }

        override fun onDisconnected() {
            printer.dispose()
        }
    }

    companion object {
        // Raw printer command that opens the attached cash drawer
        private val OPEN_CASH_DRAWER = byteArrayOf(16, 20, 0, 0, 0)
    }
}
