package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class StoredTotalLine(private val resp: DailySalesReportResp, private val div: Div) :
    () -> String {
    override fun invoke(): String {
        // Prints storedTotalAmount directly. It is not derived from the sales and refund figures.
        return alignJustified(
            "储值总额",
            resp.storedSummaryVo.storedTotalAmount.format(stripZeros = false),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
