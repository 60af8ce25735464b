/*
 * Drives a printer over USB. Each print or cash-drawer request packs the UsbManager and the
 * current device into params and hands them to a use case on GlobalScope, and print results go
 * back through a PrintObserver. Before printing to one vendor/product id pair, the last job
 * briefly gets an extra blank line, which is put back when the result arrives. Instances come only
 * from the Builder.
 */
package com.weltanix.lib_printer.printer.print.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import kotlinx.coroutines.GlobalScope

/**
 * Every instance hands BasePrinter autoPrintFailedJobs = true along with the Builder's
 * failed-queue size.
 */
class UsbPrinter private constructor(converter: CommandConverter,
                                     failedQueueSize: Int,
                                     private val mUsbManager: UsbManager,
                                     var mUsbDevice: UsbDevice?,
                                     override val portType: Int,
                                     override var pageSize: PageSize = PageSize.SIZE_58)
    : BasePrinter(pageSize = pageSize, failedQueueCapacity = failedQueueSize, autoPrintFailedJobs = true) {

    private val mPrintUseCase = UsbPrintUseCase(converter, GlobalScope)
    private val mOpenCashBoxUseCase = UsbOpenCashBoxUseCase(GlobalScope)

    override fun dispose() {
    }

    override fun openCashBox() {
        mOpenCashBoxUseCase(UsbOpenCashBoxUseCase.Params(mUsbManager, mUsbDevice))
    }

    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        // Only the list is copied; the PrintJob objects are shared, so replacing the last job's
        // lines also changes the caller's job until the print result arrives, when they are restored.
        val jobs = job.toMutableList()
        // Stays null unless the last job was patched, so the callback restores lines only in that
        // case.
        var restoreLines: (() -> Unit)? = null
        if (jobs.isNotEmpty()) {
            // This device needs an extra empty line at the end of the last job
            if (mUsbDevice?.productId == 512 && mUsbDevice?.vendorId == 26728) {
                val lastJob = jobs[jobs.size - 1]
                val originalLines = lastJob.lines
                val lines = originalLines.toMutableList()
                lines.add(Text(font = TextFont.NORMAL, content = ""))
                lastJob.lines = lines.toList()
                // Holds the caller's original list reference, so that exact object is put back.
                restoreLines = { lastJob.lines = originalLines }
            }
        }
        mPrintUseCase(UsbPrintUseCase.Params(mUsbManager, mUsbDevice, jobs)) {
            // Restoring first means the observer, on success or error, sees the job as the caller
            // built it.
            restoreLines?.invoke()
            it.fold({ t -> observer.onError(t) }, { observer.onComplete() })
        }
    }

    class Builder(private val mUsbManager: UsbManager, private val mUsbDevice: UsbDevice?) {
        private var mConverter: CommandConverter? = null
        private var mPageSize = PageSize.SIZE_58
        private var mPrinterKey: String? = null
        private var mFailedQueueSize = 0

        fun converter(converter: CommandConverter) = apply {
            this.mConverter = converter
        }

        fun pageSize(pageSize: PageSize) = apply {
            this.mPageSize = pageSize
        }

        fun printerKey(printerKey: String) = apply {
            this.mPrinterKey = printerKey
        }

        fun failedQueueSize(size: Int) = apply {
            this.mFailedQueueSize = size
        }

        fun build(): UsbPrinter {
            // Without a converter call an EscConverter is used, page size defaults to SIZE_58 and
            // failed-queue size to 0, and portType is always the USB value.
            return UsbPrinter(
                converter = mConverter ?: EscConverter(),
                mUsbManager = mUsbManager,
                mUsbDevice = mUsbDevice,
                portType = PrinterPortType.USB.value,
                pageSize = mPageSize,
                failedQueueSize = mFailedQueueSize,
            )
        }
    }
}
