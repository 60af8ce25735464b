package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * Holds div so pageSpec.lineCapacity is read at invoke time, not at construction time.
 */
class StoredRefundLine(private val resp: DailySalesReportResp, private val div: Div) :
    () -> String {
    override fun invoke(): String {
        return alignJustified(
            "储值退款",
            resp.storedSummaryVo.refundTotalAmount.format(stripZeros = false),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
