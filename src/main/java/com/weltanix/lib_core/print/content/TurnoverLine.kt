/*
 * Produces the turnover line, a label justified against orderTotalAmount formatted with format's
 * default arguments.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class TurnoverLine(private val resp: DailySalesReportResp, private val div: Div): () -> String {
    /**
     * The width comes from the Div's pageSpec, so the line fits whichever page the section renders
     * on.
     */
    override fun invoke(): String = alignJustified(
        "营业额 ",
        resp.goodsSaleDailySummaryVo.orderTotalAmount.format(),
        1,
        div.pageSpec.lineCapacity
    )
}
