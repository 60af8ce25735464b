/*
 * Builds the transaction-count line of the shift report. Unlike the amount lines, it prints
 * orderNum as is with the count suffix rather than through format(). alignJustified justifies it
 * at font width 1 across the Div line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交班表 - 交易笔数。
 */
internal class ShiftOrderCountText(
    private val resp: QueryShiftSummaryResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        left = "交易笔数",
        right = "${resp.orderShiftSummaryVo.goodsSaleDailySummaryVo.orderNum}笔",
        fontWidth = 1,
        lineCapacity = div.pageSpec.lineCapacity
    )
}
