/*
 * Renders the daily summary section into a Div: a bold, double-height title followed by
 * label/value lines. The trade-count and revenue lines come from helper lambdas built from the
 * response and the div. The other four lines are built inline from goodsSaleDailySummaryVo.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 日结报表 - 汇总（高度x2加粗标题 + 对齐的标签/值行）
 */
class DailyReportSummaryBlock(private val resp: DailySalesReportResp) : (Div) -> Unit {

    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD) { SalesSummaryTitle() }
        // TradeCountRow and RevenueRow receive the div as well as the response, and each is
        // invoked at once to give the paragraph text.
        div.p { TradeCountRow(resp, div)() }
        div.p { RevenueRow(resp, div)() }

        // Each alignJustified call receives the label, the formatted value, 1, and the page's
        // lineCapacity. The line width therefore follows the current page spec rather than a fixed
        // number.
        div.p {
            alignJustified(
                "优惠金额",
                resp.goodsSaleDailySummaryVo.orderDisCountAmount.format(),
                1,
                div.pageSpec.lineCapacity,
            )
        }

        div.p {
            alignJustified(
                "营业实收",
                resp.goodsSaleDailySummaryVo.actualReceiptAmount.format(),
                1,
                div.pageSpec.lineCapacity,
            )
        }

        // The trailing space in this label is passed through as part of the label text.
        div.p {
            alignJustified(
                "客单价 ",
                resp.goodsSaleDailySummaryVo.orderAverage.format(),
                1,
                div.pageSpec.lineCapacity,
            )
        }

        div.p {
            alignJustified(
                "退货金额",
                resp.goodsSaleDailySummaryVo.refundTotalAmount.format(),
                1,
                div.pageSpec.lineCapacity,
            )
        }
    }
}
