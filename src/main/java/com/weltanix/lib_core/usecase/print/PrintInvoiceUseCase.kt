/*
 * Prints the invoice copy of a sales order on each front control that asks for it. run rejects
 * orders whose orderTag is not 1 and orders from platforms other than the four accepted POS types.
 * It then fails if the printer list is empty. For each printer, the invoice template is looked up
 * by paper size in TemplateCache, and printers without one are skipped with a log. Every front
 * control with a non-zero invoice count sends its own job to printerManager.printFront, so one
 * printer can print more than once.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.PlatformType
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.content.generateInvoicePrint
import com.weltanix.lib_core.print.content.generateInvoicePrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_printer.printer.job.PrintJob
import javax.inject.Inject

class PrintInvoiceUseCase @Inject constructor(server: CoreServer) : CoreUseCase<PrintParams, String>(server) {

    override suspend fun run(params: PrintParams): Either<Failure, String> {
        // Any orderTag other than 1 is reported as a return order, which gets no invoice copy.
        if (params.order.orderTag != 1) {
            PosLogger.log("print", "PrintInvoiceUseCase 退货单不打印发票联")
            return Either.Left(Failure.BusinessFailure("退货单不打印发票联", ""))
        }
        if (params.order.platformType != PlatformType.MOBILE_POS.type
            && params.order.platformType != PlatformType.SMART_POS.type
            && params.order.platformType != PlatformType.POS.type
            && params.order.platformType != PlatformType.PRO_SJ.type
        ) {
            PosLogger.log("print", "PrintInvoiceUseCase 未匹配订单渠道")
            return Either.Left(Failure.BusinessFailure("未匹配订单渠道", ""))
        }
        val checkPrinters = params.printers
        //未配置前台打印机
        if (checkPrinters.isEmpty()) {
            PosLogger.log("print", "PrintInvoiceUseCase 未配置前台打印机")
            return Either.Left(Failure.BusinessFailure("未配置前台打印机", ""))
        }
        for (rowPrinter in checkPrinters) {
            // The lookup is done per printer because templates are keyed by the printer's paper
            // size, so printers with different paper can use different templates.
            val invoice = TemplateCache.getInvoice(rowPrinter.paperSize, server.coreContext)
            if (invoice == null) {
                PosLogger.log(
                    "print",
                    "PrintInvoiceUseCase 打印机【${rowPrinter.printerName}】关联模版【${rowPrinter.paperSize}】不存在"
                )
                continue
            }
            val control = rowPrinter.control
            if (null == control) continue
            for (printControl in control) {
                // A control with an invoice count of 0 is treated as switched off.
                if (printControl.type != PrinterSchemeType.FRONT.value || printControl.invoice == 0) continue // 该逻辑仅处理前台打印
                // The title is written onto the order before the content is generated, so every
                // generated invoice carries it.
                params.order.printTitle = "发票联"
                // A localPrintType of 1 forces a single copy. Otherwise the control's invoice
                // count is used, so invoice 2 prints two copies. In both cases a null or empty
                // receiptCode on the template picks the first-generation layout, and anything else
                // picks the V2 layout.
                val printJob =
                    if (params.order.localPrintType != null && 1 == params.order.localPrintType) {
                        // 本地单打印机联数取值为1
                        if (invoice.receiptCode.isNullOrEmpty()) {
                            PrintJob(generateInvoicePrint(
                                params.order,
                                server.basicData.store(),
                                invoice
                            ), 1)
                        } else {
                            PrintJob(generateInvoicePrintV2(
                                params.order,
                                server.basicData.store(),
                                invoice
                            ), 1)
                        }
                    } else {
                        // 其余情况使用打印机配置的联数
                        if (invoice.receiptCode.isNullOrEmpty()) {
                            // 空就用旧的
                            PrintJob(generateInvoicePrint(
                                params.order,
                                server.basicData.store(),
                                invoice
                            ), printControl.invoice)
                        } else {
                            PrintJob(generateInvoicePrintV2(
                                params.order,
                                server.basicData.store(),
                                invoice
                            ), printControl.invoice)
                        }
                    }
                server.printerManager.printFront(
                    rowPrinter,
                    printJob
                )
            }
        }
        // Success is returned even when no printer had a template or a matching control, so
        // nothing was printed.
        return Either.Right("打印成功")
    }
}
