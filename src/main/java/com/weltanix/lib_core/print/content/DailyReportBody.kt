/*
 * Renders the daily sales report into a print Div in three sections: single goods, set meals and
 * the overall goods total. A split line closes each section. Each section reads an optional part
 * of the response, so when a part is missing only its data rows are dropped. The titles and header
 * rows still print.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class DailyReportBody(
	private val resp: DailySalesReportResp
) : (@JvmSuppressWildcards Div) -> Unit {
	override fun invoke(div: Div) {
		div.apply {
			h2 { SalesSummaryTitle.invoke() }

			// 商品销售统计
			p(TextFont.HEIGHT_X2_BOLD, SingleGoodsRankTitle())
			row { GoodsRankHeaderRow.invoke(this) }
			resp.goodsSaleStats?.goodsSummaryList?.forEach { list -> row { GoodsSummaryRow(list).invoke(this) } }
			resp.goodsSaleStats?.let { stats -> row { GoodsSaleStatsRow(stats).invoke(this) } }
			split()

			// 套餐销售统计
			p(TextFont.HEIGHT_X2_BOLD, SetMealRankTitle())
			row { SetMealHeaderRow.invoke(this) }
			resp.setMealSaleStats?.goodsSummaryList?.forEach { list -> row { SetMealItemRow(list).invoke(this) } }
			resp.setMealSaleStats?.let { stats -> row { SetMealSummaryRow(stats).invoke(this) } }
			split()

			// 商品销售合计
			resp.goodsSaleSum?.let { sum -> row { GoodsSaleSumRow(sum).invoke(this) } }
			split()
		}
	}
}
