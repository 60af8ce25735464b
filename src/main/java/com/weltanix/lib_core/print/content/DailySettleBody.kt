/*
 * Lays out the body of a daily sales report on a Div, reading the DailySalesReportResp on each
 * invoke. It prints two ranked sections, single goods then set meals. Each section has a title, a
 * header row, one row per entry and a subtotal row. An overall sum row follows, and a split comes
 * after each block.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class DailySettleBody(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.h2(builder = SalesSummaryTitle)
        div.p(
            textBuilder = SingleGoodsRankTitle,
            font = TextFont.HEIGHT_X2_BOLD
        )
        div.row(init = GoodsRankHeaderRow)
        // If the stats or their list is null, only the entry rows are skipped; the title and
        // header above them still print.
        resp.goodsSaleStats?.goodsSummaryList?.forEach { list ->
            div.row(init = GoodsSummaryRow(list))
        }
        resp.goodsSaleStats?.let {
            div.row(init = GoodsSaleStatsRow(it))
        }

        div.split()
        div.p(
            textBuilder = SetMealRankTitle,
            font = TextFont.HEIGHT_X2_BOLD
        )
        div.row(init = SetMealHeaderRow)
        resp.setMealSaleStats?.goodsSummaryList?.forEach { list ->
            div.row(init = SetMealItemRow(list))
        }
        resp.setMealSaleStats?.let {
            div.row(init = SetMealSaleStatsRow(it))
        }

        div.split()
        resp.goodsSaleSum?.let {
            div.row(init = GoodsSaleSumRow(it))
        }

        div.split()
    }
}
