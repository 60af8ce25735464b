/*
 * Prints to a network printer by handing its address, port and job list to a NetworkPrinterUseCase
 * and passing the outcome to a PrintObserver. The use case's Either result drives the callback:
 * Right calls onComplete, and Left passes the failure to onError. Builder gathers optional
 * settings and builds an instance whose portType is the WIFI value.
 */
package com.weltanix.lib_printer.printer.print.network

import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver
import kotlinx.coroutines.GlobalScope

class NetworkPrinter(
    private var address: String,
    private var port: Int = DEFAULT_PORT,
    pageSize: PageSize = PageSize.SIZE_58,
    converter: CommandConverter = EscConverter(),
    failedQueueCapacity: Int = DEFAULT_FAILED_QUEUE_CAPACITY,
    autoPrintFailedJobs: Boolean = true,
    override val portType: Int
) : BasePrinter(pageSize, failedQueueCapacity = failedQueueCapacity, autoPrintFailedJobs = autoPrintFailedJobs) {

    /**
     * The use case runs on GlobalScope, which has no lifecycle of its own, rather than on a scope
     * owned by this printer.
     */
    private val printUseCase = NetworkPrinterUseCase(converter, GlobalScope)

    /**
     * The pageSize argument is ignored here; only the address, port and jobs reach the use case.
     */
    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {

        printUseCase.invoke(
            params = NetworkPrinterUseCase.Params(address, port, job),
            onResult = {
                it.fold(
                    fnR = { observer.onComplete() },
                    fnL = { observer.onError(it) }
                )
            }
        )
    }

    override fun dispose() {
        printUseCase.close()
    }

    override fun toString(): String {
        return "NetworkPrinter(address='$address', port=$port, pageSize=$pageSize)"
    }

    companion object {
        const val DEFAULT_PORT = 9100
    }


    /**
     * build leaves autoPrintFailedJobs at its default of true, because Builder has no setter for
     * it.
     */
    class Builder(private val ip: String, private val port: Int = DEFAULT_PORT) {
        private var mConverter: CommandConverter? = null
        private var mFailedQueueSize = DEFAULT_FAILED_QUEUE_CAPACITY
        private var mPageSize = PageSize.SIZE_58
        private var mPrinterKey: String? = null

        fun converter(converter: CommandConverter) = also { mConverter = converter }

        fun failedQueueSize(size: Int) = also { mFailedQueueSize = size }

        // 打印机宽
        fun pageSize(pageSize: PageSize) = also { mPageSize = pageSize }

        // 打印机唯一标识 key
        fun printerKey(printerKey: String) = also { mPrinterKey = printerKey }

        /**
         * With no converter set, a new EscConverter is made and stored in mConverter, so later
         * build calls on the same Builder share that instance.
         */
        fun build() = NetworkPrinter(
            address = ip,
            port = port,
            pageSize = mPageSize,
            converter = mConverter ?: EscConverter().also { mConverter = it },
            failedQueueCapacity = mFailedQueueSize,
            portType = PrinterPortType.WIFI.value
        )
    }
}
