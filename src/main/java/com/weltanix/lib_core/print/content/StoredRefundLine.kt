/*
 * Builds the stored-value refund line, with the label and amount justified across the page width,
 * for the daily report and for the shift summary.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

class StoredRefundLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    override fun invoke(): String {
        // The amount uses format() with no argument, and div.pageSpec.lineCapacity sets the width
        // for justifying.
        return alignJustified(
            "储值退款",
            resp.storedSummaryVo.refundTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}

/**
 * 储值退款
 */
class ShiftStoredRefundLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    override fun invoke(): String {
        // Same layout as StoredRefundLine; only the amount's source differs, reached through
        // orderShiftSummaryVo.
        return alignJustified(
            "储值退款",
            resp.orderShiftSummaryVo.storedSummaryVo.refundTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
