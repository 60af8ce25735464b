/*
 * Sends print jobs to a Landi built-in printer with page size SIZE_58, using a use case that is
 * created lazily on GlobalScope. Success or failure is reported to the observer.
 */
package com.weltanix.lib_pos.vendor.landi

import com.landi.print.service.LandiPrinter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver

import kotlinx.coroutines.GlobalScope

/**
 * 蓝迪内置打印机
 */
class LandiInnerPrinter(
    val service: LandiPrinter,
    override val portType: Int = PrinterPortType.INNER.value
) : BasePrinter(PageSize.SIZE_58) {
    private val mPrintUseCase by lazy {
        LandiInnerPrinterUseCase(
            service,
            GlobalScope
        )
    }

    //是否存在打印任务
    private var hasPrintTask = false

    override fun dispose() {

    }

    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        // A request that arrives while another is running returns at once and never calls its
        // observer, so that request is dropped.
        if (hasPrintTask)
            return
        hasPrintTask = true
        // The flag is cleared before the observer is told, so onComplete or onError can start the
        // next print. Any Left result is reported as a generic failure.
        mPrintUseCase(job) { either ->
            hasPrintTask = false
            either.fold(
                fnL = {
                    observer.onError(Throwable("打印失败"))
                },
                fnR = {
                    observer.onComplete()
                }

            )
        }
    }
}
