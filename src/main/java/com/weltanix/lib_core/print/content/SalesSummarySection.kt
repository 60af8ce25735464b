package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class SalesSummarySection(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // This assumes every Div passed in is a BaseBlockBuilder; any other Div throws
        // ClassCastException.
        val builder = div as BaseBlockBuilder
        builder.p(TextFont.HEIGHT_X2_BOLD, SalesSummaryTitle)
        // Rows print top to bottom in call order.
        builder.p(textBuilder = (TradeCountRow(resp, div)))
        builder.p(textBuilder = RevenueRow(resp, div))
        builder.p(textBuilder = DiscountRow(resp, div))
        builder.p(textBuilder = ActualRevenueRow(resp, div))
        builder.p(textBuilder = AverageOrderRow(resp, div))
        builder.p(textBuilder = RefundRow(resp, div))
    }
}
