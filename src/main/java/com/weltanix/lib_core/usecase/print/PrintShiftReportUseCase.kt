/*
 * Prints the shift summary on every FRONT control entry of the given printers, once for each entry
 * whose posReport is non-zero. generateShiftReportPrint builds each job, the job's copies is set
 * from posReport, and printerManager.printFront sends it.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.content.generateShiftReportPrint
import com.weltanix.lib_printer.printer.enums.PageSize
import javax.inject.Inject

class PrintShiftReportUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<PrintShiftReportParams, String>(server) {

    override suspend fun run(params: PrintShiftReportParams): Either<Failure, String> {
        // isNullOrEmpty also smart-casts printers to non-null for the loop. An absent or empty
        // list is the only Left this use case returns.
        if (params.printers.isNullOrEmpty()) {
            //未配置打印机
            PosLogger.log("print", "printDailyReport 未配置前台打印机")
            return Either.Left(Failure.BusinessFailure("未配置前台打印机", ""))
        }
        params.printers.forEach printer@{ printer ->
            val pageSize = if (2 == printer.paperSize) PageSize.SIZE_80 else PageSize.SIZE_58
            printer.control?.forEach {
                // This return@forEach only skips to the next control entry.
                if (it.type != PrinterSchemeType.FRONT.value) return@forEach
                when (it.posReport) {
                    //不打印
                    0 -> return@forEach
                    else -> {
                        // posReport doubles as the copy count, so a value of 2 prints the report
                        // twice. Right is returned even if no entry printed anything.
                        val printJob = generateShiftReportPrint(
                            server,
                            params.resp,
                            pageSize
                        ).apply { copies = it.posReport }
                        server.printerManager.printFront(printer, printJob)
                    }
                }
            }
        }
        return Either.Right("打印成功")
    }
}
