/*
 * Builds the stored-value sales line, with the label and amount justified to the page width, for
 * the daily report and for the shift summary.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

class StoredSalesLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    override fun invoke(): String {
        // orderTotalAmount goes through format() with no argument, and lineCapacity from div's
        // pageSpec sets the total width.
        return alignJustified(
            "储值销售",
            resp.storedSummaryVo.orderTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}

/**
 * 储值销售
 */
class ShiftStoredSalesLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    override fun invoke(): String {
        // Same arguments as StoredSalesLine except that the amount comes from
        // orderShiftSummaryVo's stored summary.
        return alignJustified(
            "储值销售",
            resp.orderShiftSummaryVo.storedSummaryVo.orderTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }

}
