/*
 * Formats the stored-value transaction count as one justified line, with the label and the order
 * count plus 笔.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.alignJustified
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交易笔数
 */
class TransactionCountLine(private val resp: QueryShiftSummaryResp, private val div: Div) : () -> String {

    override fun invoke(): String {
        return alignJustified(
            "交易笔数",
            "${resp.orderShiftSummaryVo.storedSummaryVo.orderNum}笔",
            1,
            div.pageSpec.lineCapacity
        )
    }
}
