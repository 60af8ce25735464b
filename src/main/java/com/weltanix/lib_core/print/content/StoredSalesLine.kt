package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

class StoredSalesLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    /**
     * Amount is formatted without a currency symbol and justified against the label across the
     * full line capacity.
     */
    override fun invoke(): String {
        return "储值销售".alignJustified(
            resp.storedSummaryVo.orderTotalAmount.format(showSymbol = false),
            unit = 1,
            capacity = div.pageSpec.lineCapacity
        )
    }
}
