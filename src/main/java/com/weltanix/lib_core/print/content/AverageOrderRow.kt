/*
 * Builds the average-order-value line of the daily summary by justifying the label against the
 * formatted orderAverage within the Div's line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 客单价行
 */
class AverageOrderRow(
    private val resp: DailySalesReportResp,
    private val div: Div,
) : () -> String {
    /**
     * The label ends in a space, as RevenueRow's label does.
     */
    override fun invoke(): String = alignJustified(
        "客单价 ",
        resp.goodsSaleDailySummaryVo.orderAverage.format(),
        1,
        div.pageSpec.lineCapacity
    )
}
