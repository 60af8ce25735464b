/*
 * Holds one printer's settings as a mutable data class; Gson reads mac through StringTypeAdapter.
 */
package com.weltanix.lib_data.remote.entity

import com.google.gson.annotations.JsonAdapter
import com.weltanix.lib_base.util.StringTypeAdapter

/**
 * buzzerTime and buzzerGrade have no defaults, so every caller must pass them; ip is declared
 * outside the constructor, so equals, hashCode, copy and toString skip it, and it reads empty
 * unless portType is 2.
 */
data class RowPrinter(
    var baudRate: Int = 9600,
    var blankLine: Int = 0,
    var paperSize: Int = 1,
    var portType: Int = 1,
    var printerBrand: String = "",
    var printerId: String = "",
    var printerName: String = "",
    var printerType: Int = 1,
    var serialNumber: String = "",
    var port: String = "",
    @JsonAdapter(StringTypeAdapter::class)
    var mac: String? = "",
    var control: List<PrintControl>? = listOf(),
    var buzzerTime: Int?,
    var buzzerGrade: Int?,
    var select:Boolean = false
) {
    // Only network printers (portType 2) expose an IP address
    var ip: String = ""
        get() = if (portType == 2) field else ""
}
