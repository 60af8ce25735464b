/*
 * Exposes a terminal's printer, plus a check that it has been set.
 */
package com.weltanix.lib_pos

import com.weltanix.lib_printer.printer.print.BasePrinter

interface HasPrinter {
    val printer: BasePrinter
    fun isInitialized(): Boolean
}
