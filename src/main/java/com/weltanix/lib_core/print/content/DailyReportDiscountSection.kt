/*
 * Writes the discount part of a daily sales report into a print Div. It prints a double-height
 * bold title and a fixed header row, then one row for each discount entry.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class DailyReportDiscountSection(
    private val resp: DailySalesReportResp
) : ((Div) -> Unit) {

    override fun invoke(block: Div) {
        block.p(TextFont.HEIGHT_X2_BOLD) { "优惠明细" }

        block.row {
            column(3) { "名称" }
            column(2, 2) { "交易笔数" }
            column(2, 2) { "实收金额" }
        }

        // A null disCountList leaves only the title and header. Data rows use the same column
        // arguments as the header.
        resp.disCountList?.forEach { discount ->
            block.row {
                column(3) { discount.paySubjectName }
                column(2, 2) { discount.useNum }
                column(2, 2) { discount.disCountAmount.format(2) }
            }
        }
    }
}
