/*
 * Binds a Landi terminal's cash-box service and its built-in print service in onCreate, and
 * unbinds both in onDestroy. Each inner ServiceConnection stores the interface it receives. The
 * cash-box proxy backs openCashDrawer, and the printer proxy is wrapped in a LandiInnerPrinter and
 * assigned to printer. These callbacks run later than the bind calls, so until they do, the drawer
 * does not open and isInitialized returns false.
 */
package com.weltanix.lib_pos.vendor.landi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.landi.print.service.LandiPrinter
import com.landi.print.service.PrintBinder
import com.landicorp.financekit.cashbox.CashBoxBinder
import com.landicorp.financekit.cashbox.ICashBox
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_printer.printer.print.BasePrinter

class LandiAecrJ10Pos : Pos, HasCashDrawer, HasPrinter {
    private lateinit var connection: ICashBoxConnection
    private lateinit var printerConnection: IPrinterServiceConnection
    private var cashBox: ICashBox? = null
    private var landiPrinter: LandiPrinter? = null
    /**
     * It is assigned only in the printer connection callback, and reading it before then throws.
     * Callers should check isInitialized first.
     */
    override lateinit var printer: BasePrinter


    override fun onCreate(context: Context) {
        val intent = Intent()

        //金额箱
        connection = ICashBoxConnection()
        CashBoxBinder.bindService(context, intent, connection, 1)

        //内置打印机
        printerConnection = IPrinterServiceConnection()
        PrintBinder.bindLandiPrintService(context, intent, printerConnection, 1)
    }


    /**
     * onCreate must run first, because both connections are lateinit and are read here.
     */
    override fun onDestroy(context: Context) {
        try {
            // IllegalArgumentException is caught, so a connection that is not registered does not
            // stop the printer unbind below.
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        try {
            context.unbindService(printerConnection)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun openCashDrawer() {
        // This does nothing before the service connects and after it disconnects.
        cashBox?.openBox()
    }

    override fun isInitialized() = ::printer.isInitialized

    private inner class ICashBoxConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            cashBox = ICashBox.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            cashBox = null
        }

    }

    private inner class IPrinterServiceConnection : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            landiPrinter = LandiPrinter.Stub.asInterface(service)
            printer = LandiInnerPrinter(landiPrinter!!)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            landiPrinter = null
            printer.dispose()
        }
    }

}
