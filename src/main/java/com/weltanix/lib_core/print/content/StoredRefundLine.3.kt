package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 储值退款
 */
class StoredRefundLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    /**
     * Same layout as StoredSalesLine; only the label and the refundTotalAmount field differ.
     */
    override fun invoke(): String {
        return alignJustified(
            "储值退款",
            resp.orderShiftSummaryVo.storedSummaryVo.refundTotalAmount.format(),
            1,
            div.pageSpec.lineCapacity
        )
    }
}
