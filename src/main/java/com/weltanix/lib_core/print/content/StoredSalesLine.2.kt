package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class StoredSalesLine(private val resp: DailySalesReportResp, private val div: Div) :
    () -> String {
    override fun invoke(): String {
        // Same layout as the refund and total lines. All three pass stripZeros = false.
        return alignJustified(
            "储值销售",
            resp.storedSummaryVo.orderTotalAmount.format(stripZeros = false),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
