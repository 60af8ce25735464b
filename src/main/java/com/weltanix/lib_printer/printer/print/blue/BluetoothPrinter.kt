/*
 * Sends print jobs to a printer named by a MAC address string through BluetoothPrinterUseCase,
 * built with a CommandConverter (ESC by default) and GlobalScope. print bundles the address and
 * the jobs into Params. The use case's callback result is then routed to onError or onComplete on
 * the observer supplied by BasePrinter. The Builder fills in defaults and fixes the port type to
 * the Bluetooth value.
 */
package com.weltanix.lib_printer.printer.print.blue

import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import kotlinx.coroutines.GlobalScope

/**
 * Silences the opt-in warning that using GlobalScope raises.
 */
@Suppress("OPT_IN_USAGE")
class BluetoothPrinter(
    private var macAddress: String,
    pageSize: PageSize = PageSize.SIZE_58,
    converter: CommandConverter = EscConverter(),
    failedQueueCapacity: Int = DEFAULT_FAILED_QUEUE_CAPACITY,
    autoPrintFailedJobs: Boolean = true,
    override val portType: Int
) : BasePrinter(
    pageSize = pageSize,
    failedQueueCapacity = failedQueueCapacity,
    autoPrintFailedJobs = autoPrintFailedJobs
) {

    private val printUseCase = BluetoothPrinterUseCase(converter, GlobalScope)

    override fun dispose() {
    }

    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        // The result is folded: the first branch handles failure and the second handles success.
        // No PrintResult is sent to onNext on this path.
        printUseCase.invoke(BluetoothPrinterUseCase.Params(macAddress, job)) {
            it.fold(
                { failure ->
                    observer.onError(failure)
                },
                {
                    observer.onComplete()
                }
            )
        }
    }

    override fun toString(): String {
        return "BluetoothPrinter(address='$macAddress)'"
    }

    class Builder(private val macAddress: String) {

        private var mPageSize = PageSize.SIZE_58
        private var mConverter: CommandConverter? = null
        private var mFailedQueueSize = DEFAULT_FAILED_QUEUE_CAPACITY

        fun converter(converter: CommandConverter): Builder {
            this.mConverter = converter
            return this
        }

        fun failedQueueSize(size: Int): Builder {
            this.mFailedQueueSize = size
            return this
        }

        fun pageSize(pageSize: PageSize): Builder {
            this.mPageSize = pageSize
            return this
        }

        /**
         * A converter left unset becomes a new EscConverter. autoPrintFailedJobs and the tag page
         * size keep their constructor defaults.
         */
        fun build(): BluetoothPrinter {
            if (mConverter == null) {
                mConverter = EscConverter()
            }
            return BluetoothPrinter(
                macAddress,
                mPageSize,
                mConverter!!,
                mFailedQueueSize,
                portType = PrinterPortType.BLUETOOTH.value
            )
        }
    }

}
