/*
 * Writes the member stored-value summary into a Div: a double-height bold title, then trade count,
 * sales, refund and total lines, in that order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class StoredSummarySection(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        with(div) {
            // StoredMemberTitle is passed as a () -> String, not as its string value.
            p(TextFont.HEIGHT_X2_BOLD, StoredMemberTitle)
            p(textBuilder = TradeCountLine(resp, div))
            p(textBuilder = StoredSalesLine(resp, div))
            p(textBuilder = StoredRefundLine(resp, div))
            p(textBuilder = StoredTotalLine(resp, div))
        }
    }
}
