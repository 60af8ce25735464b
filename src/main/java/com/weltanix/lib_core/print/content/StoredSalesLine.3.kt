package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 储值销售
 */
class StoredSalesLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    /**
     * The amount uses format() with its default argument, while the payment detail rows pass 2
     * explicitly.
     */
    override fun invoke(): String {
        return alignJustified(
            "储值销售",
            resp.orderShiftSummaryVo.storedSummaryVo.orderTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }

}
