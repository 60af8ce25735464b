/*
 * Builds the average-per-order line of the shift report. The label, which keeps its trailing
 * space, sits left and the formatted orderAverage sits right. alignJustified spreads them at font
 * width 1 over the Div line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交班表 - 客单价。
 */
internal class ShiftAverageText(
    private val resp: QueryShiftSummaryResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        left = "客单价 ",
        right = resp.orderShiftSummaryVo.goodsSaleDailySummaryVo.orderAverage.format(),
        fontWidth = 1,
        lineCapacity = div.pageSpec.lineCapacity
    )
}
