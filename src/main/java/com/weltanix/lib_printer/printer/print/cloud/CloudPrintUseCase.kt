/*
 * Sends print jobs to a cloud printer, identified by a serial number, through the remote
 * shop-center service. run turns each job's lines into one string with the
 * BaseCloudCommandConverter, repeats that string once per copy, and posts the whole list together
 * with groupId in a single CloudPrintReq. The call's outcome is folded into a flag, and only a
 * response with isRequestSuccess gives Right; an empty serial number, a failed call or an
 * unsuccessful response all give Left with the full job list.
 */
package com.weltanix.lib_printer.printer.print.cloud

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Either.Left
import com.weltanix.lib_base.util.Either.Right
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.RemoteDataStore
import com.weltanix.lib_data.remote.entity.CloudPrintReq
import com.weltanix.lib_printer.printer.convert.BaseCloudCommandConverter
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException

import kotlinx.coroutines.CoroutineScope

class CloudPrintUseCase(
     scope: CoroutineScope,
     private val converter: BaseCloudCommandConverter,
     private val remoteDataStore: RemoteDataStore,
     private val groupId: String,
) : UseCase<CloudPrintUseCase.Params, String>(scope) {

    class Params(val serialNumber: String, val jobs: List<PrintJob>)

    override suspend fun run(params: Params): Either<Failure, String> {
        if (params.serialNumber.isEmpty()) {
            PosLogger.log("print","cloud print serialNumber empty")
            return Left(PrintException(params.jobs, "cloud print serialNumber empty"))
        }
        PosLogger.log("print","云打印转换前数据${params.jobs}")
        val printData = mutableListOf<String>()
        /**
         * Conversion runs once per job, not per copy: jobs with copies 2 and 1 yield three
         * strings, the first two identical, and copies of 0 adds none.
         */
        params.jobs.forEach { job ->
            val converterData: String = converter.convertCloud(job.lines)

            repeat(job.copies) {
                printData.add(converterData)
            }
        }

        PosLogger.log("print","云打印转换后数据${printData}")
        var cloudPrintSuccess = false
        /**
         * The Left branch leaves the flag false, as does a Right whose response is not
         * isRequestSuccess.
         */
        remoteDataStore.shopCenterAuthService.cloudPrint(CloudPrintReq(groupId, printData, deviceSn = params.serialNumber)).call().fold({
            cloudPrintSuccess = false
            return@fold it
        }, {
            if (it.isRequestSuccess) {
                cloudPrintSuccess = true
            }
        })

        if (!cloudPrintSuccess) {
            val failureMsg = "云打印打印失败${params.serialNumber}$"
            PosLogger.log("print",failureMsg)
            return Left(PrintException(params.jobs, failureMsg))
        }
        val successMsg = "云打印打印成功${params.serialNumber}"
        PosLogger.log("print",successMsg)
        return Right("打印成功")
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
