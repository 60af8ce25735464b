package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class TradeCountLine(private val resp: DailySalesReportResp, private val div: Div) :
    () -> String {
    override fun invoke(): String {
        // The label is justified against the count plus a unit suffix, using the div's page line
        // capacity.
        return alignJustified(
            "交易笔数",
            "${resp.storedSummaryVo.orderNum}笔",
            1,
            div.pageSpec.lineCapacity
        )
    }
}
