/*
 * Prints a member recharge or recharge-refund receipt on every front control whose matching copy
 * count is non-zero. The record's transType decides both the title and which copy field is read,
 * for every control. Printers without a member template for their paper size are skipped with a
 * log. An empty printer list simply returns success without printing.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.content.generateMemberPrint
import com.weltanix.lib_core.print.content.generateMemberPrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_printer.printer.job.PrintJob
import javax.inject.Inject

class PrintMemberRechargeUseCase @Inject constructor(server: CoreServer) : CoreUseCase<PrintMemberParams, String>(server) {

    override suspend fun run(params: PrintMemberParams): Either<Failure, String> {
        val checkPrinters = params.printers
        // transType 20 is treated as a recharge; every other value gets the refund title.
        params.record.printTitle = if (20 == params.record.transType) "充值小票" else "充值退款小票"
        for (rowPrinter in checkPrinters) {
            val member = TemplateCache.getMember(rowPrinter.paperSize, server.coreContext)
            if (member == null) {
                PosLogger.log("print", "PrintMemberRechargeUseCase 打印机【${rowPrinter.printerName}】关联模版【${rowPrinter.paperSize}】不存在")
                continue
            }
            val control = rowPrinter.control
            if (null == control) continue
            for (printControl in control) {
                if (printControl.type != PrinterSchemeType.FRONT.value) continue // 该逻辑仅处理前台打印
                // Example: a recharge with memberRechargePrint 2 prints two copies, while a count
                // of 0 skips that control.
                val copies =
                    if (20 == params.record.transType) printControl.memberRechargePrint else printControl.memberRechargeRefundPrint
                if (copies == 0) continue
                // A null or empty receiptCode on the template picks the first-generation layout,
                // anything else the V2 layout.
                val printJob = if (member.receiptCode.isNullOrEmpty()) {
                    PrintJob(generateMemberPrint(params.record, server.basicData.store(), member), copies)
                } else {
                    PrintJob(generateMemberPrintV2(params.record, server.basicData.store(), member), copies)
                }
                server.printerManager.printFront(rowPrinter, printJob)
            }
        }
        // Success is returned even when no printer had a template or any control asked for copies.
        return Either.Right("打印成功")
    }

}
