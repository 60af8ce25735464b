/*
 * Binds a Landi cash-box service on create and unbinds it on destroy, which gives this terminal a
 * cash drawer but no printer. The connection callback stores the service interface that
 * openCashDrawer uses.
 */
package com.weltanix.lib_pos.vendor.landi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.landicorp.financekit.cashbox.CashBoxBinder
import com.landicorp.financekit.cashbox.ICashBox
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.vendor.Pos

class LandiDefalutPos : Pos, HasCashDrawer {
    private lateinit var connection: ICashBoxConnection
    private var cashBox: ICashBox? = null

    override fun onCreate(context: Context) {
        //金额箱
        connection = ICashBoxConnection()
        CashBoxBinder.bindService(context, Intent(), connection, 1)
    }


    override fun onDestroy(context: Context) {
        try {
            // IllegalArgumentException, thrown for a connection that is not registered, is caught
            // so onDestroy completes.
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun openCashDrawer() {
        // Does nothing until connected, or after a disconnect, because cashBox is null then.
        cashBox?.openBox()
    }

    private inner class ICashBoxConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            cashBox = ICashBox.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            cashBox = null
        }

    }

}
