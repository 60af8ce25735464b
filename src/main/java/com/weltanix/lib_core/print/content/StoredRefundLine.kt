package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class StoredRefundLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    /**
     * Same layout as StoredSalesLine; capacity is read from the div when invoked, so width follows
     * its page spec.
     */
    override fun invoke(): String {
        return "储值退款".alignJustified(
            resp.storedSummaryVo.refundTotalAmount.format(showSymbol = false),
            unit = 1,
            capacity = div.pageSpec.lineCapacity
        )
    }
}
