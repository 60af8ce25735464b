/*
 * Bundles target printers, the order to print, and an invoice-QR flag defaulting to true.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_data.remote.entity.RowPrinter

class PrintParams(
    val printers: List<RowPrinter>,
    val order: PrintOrder,
    val isIncludeInvoiceQRPrint: Boolean = true
)
