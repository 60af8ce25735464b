/*
 * Printer backed by cloud printing: it keeps a serial number and hands each print request to one
 * CloudPrintUseCase, built at construction with GlobalScope, the converter, the remote data store
 * and groupId. print wraps the serial number and jobs in Params, and the use case's result
 * callback maps Left to observer.onError and Right to observer.onComplete. dispose cancels that
 * use case. Outside this module, instances come from the Builder, since the constructor is
 * internal.
 */
package com.weltanix.lib_printer.printer.print.cloud

import com.weltanix.lib_data.remote.RemoteDataStore
import com.weltanix.lib_printer.printer.convert.BaseCloudCommandConverter
import com.weltanix.lib_printer.printer.convert.esc.CloudConvert
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintObserver

import kotlinx.coroutines.GlobalScope

class CloudPrinter internal constructor(
     serialNumber: String,
     pageSize: PageSize = PageSize.SIZE_58,
    val groupId: String,
    autoPrintFailedJobs: Boolean = true,
    failedQueueCapacity: Int = DEFAULT_FAILED_QUEUE_CAPACITY,
    converter: BaseCloudCommandConverter = CloudConvert(),
    remoteDataStore: RemoteDataStore,
    override val portType: Int
) : BasePrinter(pageSize, failedQueueCapacity = failedQueueCapacity, autoPrintFailedJobs = autoPrintFailedJobs) {
    private var serialNumber: String = serialNumber
    private val printUseCase = CloudPrintUseCase(GlobalScope, converter, remoteDataStore, groupId)

    /**
     * Only page size, converter and remote data store are settable; build always passes true for
     * automatic printing of failed jobs, the default failed-queue capacity and the WIFI port type
     * value.
     */
    class Builder(private val cloudSerialNumber: String, val groupId: String) {
        private var mPageSize: PageSize = PageSize.SIZE_58
        private var mRemoteDataStore: RemoteDataStore? = null
        private var mFailedQueueSize: Int = DEFAULT_FAILED_QUEUE_CAPACITY
        private var mConverter: BaseCloudCommandConverter? = null

        fun pageSize(pageSize: PageSize): Builder {
            this.mPageSize = pageSize
            return this
        }

        fun converter(converter: BaseCloudCommandConverter): Builder {
            this.mConverter = converter
            return this
        }

        fun coreServer(remoteDataStore: RemoteDataStore): Builder {
            this.mRemoteDataStore = remoteDataStore
            return this
        }

        fun build(): CloudPrinter {
            if (mConverter == null) {
                mConverter = CloudConvert()
            }
            // coreServer must be called before build, because the store is unwrapped with !! and a
            // missing one throws NullPointerException; a missing converter falls back to
            // CloudConvert.
            return CloudPrinter(cloudSerialNumber, mPageSize, groupId, true, mFailedQueueSize, mConverter!!, mRemoteDataStore!!, PrinterPortType.WIFI.value)
        }
    }

    override fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        printUseCase(CloudPrintUseCase.Params(serialNumber, job)) {
            it.fold({ failure -> observer.onError(failure) }, { success -> observer.onComplete() })
        }
    }

    override fun dispose() {
        printUseCase.cancel()
    }

    override fun toString(): String {
        return "SqbCloudPrinter(serialNumber='$serialNumber', pageSize=$pageSize)"
    }
}
