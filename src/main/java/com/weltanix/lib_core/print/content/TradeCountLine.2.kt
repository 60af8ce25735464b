package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class TradeCountLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    /**
     * Label on one side, count with the 笔 suffix on the other, fitted to the page's line capacity.
     */
    override fun invoke(): String {
        return "交易笔数".alignJustified(
            "${resp.storedSummaryVo.orderNum}笔",
            unit = 1,
            capacity = div.pageSpec.lineCapacity
        )
    }
}
