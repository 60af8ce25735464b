/*
 * Builds the actual-receipts line of the daily sales summary. When invoked, alignJustified spreads
 * the label and the formatted actualReceiptAmount across the line capacity it reads from the Div's
 * pageSpec.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 营业实收行
 */
class ActualRevenueRow(
    private val resp: DailySalesReportResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        "营业实收",
        resp.goodsSaleDailySummaryVo.actualReceiptAmount.format(),
        1,
        div.pageSpec.lineCapacity
    )
}
