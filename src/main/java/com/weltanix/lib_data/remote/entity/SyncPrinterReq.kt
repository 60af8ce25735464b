/*
 * Request carrying a printer type and name, which default to 0 and an empty string.
 */
package com.weltanix.lib_data.remote.entity

data class SyncPrinterReq(
    val printerType: Int = 0,
    val printerName: String = ""
)
