/*
 * Drives a customer LCD through a SunmiPrinterService by sending numbered LCD commands and text
 * strings. initService must run first: it stores the service, then sends the initialize and
 * wake-up commands. Until then every call is skipped, because each one goes through a null-safe
 * call. RemoteExceptions are printed and swallowed, so callers get no failure signal.
 */
package com.weltanix.lib_pos.vendor.sunmi.pos.t

import android.os.RemoteException
import com.weltanix.lib_pos.LCDScreen
import com.sunmi.peripheral.printer.SunmiPrinterService

class SMT2MiniSLCDScreen : LCDScreen {
    /**
     * Null until initService runs. It stays set after onDestroy, which only sends the sleep
     * command.
     */
    private var service: SunmiPrinterService? = null

    /**
     * Assigns the field before init and wakeUp because both of them read it.
     */
    fun initService(service: SunmiPrinterService?) {
        this.service = service
        init()
        wakeUp()
    }

    private fun init() {
        try {
            // LCD command 1: initialize
            service?.sendLCDCommand(1)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun wakeUp() {
        try {
            // LCD command 2: wake up
            service?.sendLCDCommand(2)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun sendMessage(msg: String) {
        try {
            // A null callback means no result is reported back.
            service?.sendLCDString(msg, null)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun sendMessage(top: String, bottom: String) {
        try {
            service?.sendLCDDoubleString(top, bottom, null)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun clear() {
        try {
            // LCD command 4: clear
            service?.sendLCDCommand(4)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun sleep() {
        try {
            // LCD command 3: sleep
            service?.sendLCDCommand(3)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun renderMessage(message: String) {
        sendMessage(message)
    }

    override fun renderMessage(top: String, bottom: String) {
        sendMessage(top, bottom)
    }

    override fun onDestroy() {
        sleep()
    }

    override fun renderLCDWakeUp() {
        wakeUp()
    }
}
