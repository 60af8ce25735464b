/*
 * Builds the trade-count line of the daily summary. It appends 笔 to orderNum (12 becomes "12笔")
 * and then justifies it within the Div's line capacity.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 交易笔数行
 */
class TradeCountRow(
    private val resp: DailySalesReportResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        "交易笔数",
        "${resp.goodsSaleDailySummaryVo.orderNum}笔",
        1,
        div.pageSpec.lineCapacity
    )
}
