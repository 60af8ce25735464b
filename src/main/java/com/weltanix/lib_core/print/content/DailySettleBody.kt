package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class DailySettleBody(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // This throws ClassCastException unless div is a BaseBlockBuilder.
        val builder = div as BaseBlockBuilder
        builder.h2(value = SettleReportTitle)
        builder.p(
            value = ReportSubtitleText,
            fontSize = TextFont.HEIGHT_X2_BOLD
        )
        // The header always prints, even when goodsSaleStats is null or its list is empty.
        builder.row(value = GoodsSaleHeaderRow)
        resp.goodsSaleStats?.goodsSummaryList?.forEach { list ->
            builder.row(value = GoodsSummaryRow(list))
        }
        // The subtotal needs only goodsSaleStats, so it prints even if goodsSummaryList is null.
        resp.goodsSaleStats?.let {
            builder.row(value = GoodsSaleStatsRow(it))
        }

        builder.split()
        builder.p(
            value = SetMealRankTitle,
            fontSize = TextFont.HEIGHT_X2_BOLD
        )
        // The same rules apply here: the header always prints and the subtotal depends only on
        // setMealSaleStats.
        builder.row(value = SetMealHeaderRow)
        resp.setMealSaleStats?.goodsSummaryList?.forEach { list ->
            builder.row(value = SetMealItemRow(list))
        }
        resp.setMealSaleStats?.let {
            builder.row(value = SetMealSaleStatsRow(it))
        }

        builder.split()
        resp.goodsSaleSum?.let {
            builder.row(value = GoodsSaleSumRow(it))
        }

        // This split always prints, so a null goodsSaleSum leaves two adjacent splits.
        builder.split()
    }
}
