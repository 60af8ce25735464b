/*
 * Builds the refund-amount line of the daily summary. When invoked, it justifies the label against
 * the formatted refundTotalAmount within the line capacity read from the Div.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 退货金额行
 */
class RefundRow(
    private val resp: DailySalesReportResp,
    private val div: Div,
) : () -> String {
    override fun invoke(): String = alignJustified(
        "退货金额",
        resp.goodsSaleDailySummaryVo.refundTotalAmount.format(),
        1,
        div.pageSpec.lineCapacity
    )
}
