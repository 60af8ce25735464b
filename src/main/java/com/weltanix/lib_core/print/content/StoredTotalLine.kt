/*
 * Builds the stored-value total line, with the label and amount justified across the page width,
 * once from the daily report and once from the shift summary.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

class StoredTotalLine(
    private val resp: DailySalesReportResp,
    private val div: Div
) : Function0<String> {
    override fun invoke(): String {
        // storedTotalAmount goes through format() with no argument; the line width comes from
        // div.pageSpec.lineCapacity.
        return alignJustified(
            "储值总额",
            resp.storedSummaryVo.storedTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}

/**
 * 储值总额
 */
class ShiftStoredTotalLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    /**
     * Matches StoredTotalLine apart from reading the amount through orderShiftSummaryVo.
     */
    override fun invoke(): String {
        return alignJustified(
            "储值总额",
            resp.orderShiftSummaryVo.storedSummaryVo.storedTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
