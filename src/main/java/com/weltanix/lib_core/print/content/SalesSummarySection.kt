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
        builder.p((TradeCountRow(resp, div)))
        builder.p(RevenueRow(resp, div))
        builder.p(DiscountRow(resp, div))
        builder.p(ActualRevenueRow(resp, div))
        builder.p(AverageOrderRow(resp, div))
        builder.p(RefundRow(resp, div))
    }
}
