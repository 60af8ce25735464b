/*
 * Builds the actual-receipt line of the shift report. The label sits on the left and the formatted
 * actualReceiptAmount on the right. alignJustified spreads them at font width 1 across the line
 * capacity of the Div page spec.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交班表 - 营业实收。
 */
internal class ShiftActualReceiptText(
    private val resp: QueryShiftSummaryResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        left = "营业实收",
        right = resp.orderShiftSummaryVo.goodsSaleDailySummaryVo.actualReceiptAmount.format(),
        fontWidth = 1,
        lineCapacity = div.pageSpec.lineCapacity
    )
}
