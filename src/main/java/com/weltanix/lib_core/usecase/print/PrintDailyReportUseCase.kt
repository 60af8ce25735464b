/*
 * Prints the daily sales report, or the settlement report when isSettleReport is set, on every
 * front control that asks for it. A null or empty printer list fails before anything prints. Each
 * printer's paperSize picks the page width. A fresh job is generated for each matching control,
 * using that control's posReport value as the copy count.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.content.generateDailyReportPrint
import com.weltanix.lib_core.print.content.generateDailySettleReportPrint
import com.weltanix.lib_printer.printer.enums.PageSize
import javax.inject.Inject

class PrintDailyReportUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<PrintDailyReportParams, String>(server) {

    override suspend fun run(params: PrintDailyReportParams): Either<Failure, String> {
        val printers = params.printers
        if (printers.isNullOrEmpty()) {
            PosLogger.log("print", "printDailyReport 未配置前台打印机")
            return Either.Left(Failure.BusinessFailure("未配置前台打印机", ""))
        }
        for (rowPrinter in printers) {
            // paperSize 2 selects 80 mm paper; every other value, including 0 or an unknown size,
            // falls back to 58 mm.
            val pageSize = if (2 == rowPrinter.paperSize) PageSize.SIZE_80 else PageSize.SIZE_58
            val control = rowPrinter.control
            if (null == control) continue
            for (printControl in control) {
                // A posReport of 0 switches the report off for that control, even when it is a
                // front control.
                if (printControl.type != PrinterSchemeType.FRONT.value || printControl.posReport == 0) {
                    continue // 该逻辑仅处理前台打印
                }
                val printJob = if (params.isSettleReport) {
                    generateDailySettleReportPrint(
                        server,
                        params.resp,
                        pageSize,
                        params.dailyPrintDataReportParams,
                        params.oldWorkDate
                    )
                } else {
                    generateDailyReportPrint(server, params.resp, pageSize)
                }
                // posReport is both the switch and the count: a value of 3 prints three copies of
                // this job.
                printJob.copies = printControl.posReport
                server.printerManager.printFront(rowPrinter, printJob)
            }
        }
        // Success is returned even when no control matched and nothing was printed.
        return Either.Right("打印成功")
    }

}
