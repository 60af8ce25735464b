/*
 * Terminal lifecycle contract: onCreate sets up hardware and onDestroy releases it.
 */
package com.weltanix.lib_pos.vendor

import android.content.Context

import com.sunmi.peripheral.printer.InnerPrinterException

interface Pos {
    fun onCreate(context: Context)

    @Throws(InnerPrinterException::class)
    fun onDestroy(context: Context)
}
