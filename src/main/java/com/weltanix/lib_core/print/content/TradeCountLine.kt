package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

// The label is justified against the count plus a unit suffix, using the div's page line
// capacity.
internal class TradeCountLine(private val resp: DailySalesReportResp, private val div: Div): () -> String {
    /**
     * Label on one side, count with the 笔 suffix on the other, fitted to the page's line capacity.
     *
     * The count gets a 笔 suffix, so 12 prints as "12笔", justified against the label.
     */
    override fun invoke(): String = alignJustified(
        "交易笔数",
        "${resp.storedSummaryVo.orderNum}笔",
        1,
        div.pageSpec.lineCapacity
    )
}
