/*
 * Renders the actual-receipt section of the daily report into a Div. It prints a bold,
 * double-height title, then a three-column header, then one row for each payment-method entry in
 * the response.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 日结报表 - 实收明细（标题 + 表头 + 支付方式明细行）
 */
class ActualReceiptDetailBlock(private val resp: DailySalesReportResp) : (Div) -> Unit {

    override fun invoke(div: Div) {
        // 实收明细 (高度x2 加粗)
        div.p(TextFont.HEIGHT_X2_BOLD) { "实收明细" }

        // 表头，列宽 3 + 2 + 2
        div.row {
            column(3) { "支付方式" }
            column(2, 2) { "交易笔数" }
            column(2, 2) { "实收金额" }
        }

        // When actualReceiptList is null or empty, only the title and header print. Each data row
        // repeats the header's column arguments so its values line up under their labels.
        resp.actualReceiptList?.forEach { receipt ->
            div.row {
                column(3) { receipt.paySubjectName }
                column(2, 2) { receipt.useNum }
                column(2, 2) { receipt.actualReceiptAmount.format(2) }
            }
        }
    }
}
