/*
 * Writes the sales-summary section into a Div: a double-height bold title, followed by six
 * justified lines built from the same report response.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class SalesSummarySection(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD, SalesSummaryTitle)
        // The p calls run in print order. Each row gets this Div so it can read the page's line
        // capacity.
        div.p(textBuilder = (TradeCountRow(resp, div)))
        div.p(textBuilder = RevenueRow(resp, div))
        div.p(textBuilder = DiscountRow(resp, div))
        div.p(textBuilder = ActualRevenueRow(resp, div))
        div.p(textBuilder = AverageOrderRow(resp, div))
        div.p(textBuilder = RefundRow(resp, div))
    }
}
