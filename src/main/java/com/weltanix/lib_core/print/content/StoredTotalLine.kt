package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class StoredTotalLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    /**
     * Uses the same unit and capacity as the other stored lines so all four rows lay out alike.
     */
    override fun invoke(): String {
        return "储值总额".alignJustified(
            resp.storedSummaryVo.storedTotalAmount.format(showSymbol = false),
            unit = 1,
            capacity = div.pageSpec.lineCapacity
        )
    }
}
