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
        builder.h2(builder = SalesSummaryTitle)
        builder.p(
            textBuilder = SingleGoodsRankTitle,
            font = TextFont.HEIGHT_X2_BOLD
        )
        // The header always prints, even when goodsSaleStats is null or its list is empty.
        builder.row(init = GoodsRankHeaderRow)
        resp.goodsSaleStats?.goodsSummaryList?.forEach { list ->
            builder.row(init = GoodsSummaryRow(list))
        }
        // The subtotal needs only goodsSaleStats, so it prints even if goodsSummaryList is null.
        resp.goodsSaleStats?.let {
            builder.row(init = GoodsSaleStatsRow(it))
        }

        builder.split()
        builder.p(
            textBuilder = SetMealRankTitle,
            font = TextFont.HEIGHT_X2_BOLD
        )
        // The same rules apply here: the header always prints and the subtotal depends only on
        // setMealSaleStats.
        builder.row(init = SetMealHeaderRow)
        resp.setMealSaleStats?.goodsSummaryList?.forEach { list ->
            builder.row(init = SetMealItemRow(list))
        }
        resp.setMealSaleStats?.let {
            builder.row(init = SetMealSaleStatsRow(it))
        }

        builder.split()
        resp.goodsSaleSum?.let {
            builder.row(init = GoodsSaleSumRow(it))
        }

        // This split always prints, so a null goodsSaleSum leaves two adjacent splits.
        builder.split()
    }
}
