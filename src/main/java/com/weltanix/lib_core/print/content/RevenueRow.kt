/*
 * Builds the turnover line of the daily summary by justifying the label against the formatted
 * orderTotalAmount within the Div's line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 营业额行
 */
class RevenueRow(
    private val resp: DailySalesReportResp,
    private val div: Div,
) : () -> String {
    /**
     * The label ends in a space, as AverageOrderRow's label does.
     */
    override fun invoke(): String = alignJustified(
        "营业额 ",
        resp.goodsSaleDailySummaryVo.orderTotalAmount.format(),
        1,
        div.pageSpec.lineCapacity
    )
}
