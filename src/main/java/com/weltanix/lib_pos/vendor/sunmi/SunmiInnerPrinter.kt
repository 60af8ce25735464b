/*
 * Connects the Sunmi print service to BasePrinter, with a default 58 page size and the inner port
 * type. Each print call builds an EscConverter for the requested page size. It then runs a new
 * SunmiInnerPrinterUseCase on GlobalScope and reports success or failure to the observer.
 */
package com.weltanix.lib_pos.vendor.sunmi

import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import com.sunmi.peripheral.printer.SunmiPrinterService

import kotlinx.coroutines.GlobalScope

class SunmiInnerPrinter constructor(
    val service: SunmiPrinterService,
    override val portType: Int = PrinterPortType.INNER.value
) : BasePrinter(PageSize.SIZE_58) {
    
    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        val converter = EscConverter().apply {
            // pageSize must be a PageSize, or this cast throws ClassCastException.
            this.pageSize = pageSize as PageSize
        }
        SunmiInnerPrinterUseCase(service, converter, GlobalScope).invoke(job) {
            // A Left reports onError with a fixed message, and the failure's details are not
            // passed on. A Right calls onComplete.
            it.fold({
                observer.onError(Throwable("打印失败"))
            }, {
                observer.onComplete()
            })
        }
    }
    
    override fun dispose() {
    
    }
}
