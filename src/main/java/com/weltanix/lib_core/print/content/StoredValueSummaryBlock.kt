/*
 * Writes the member stored-value summary into a Div: a double-height bold heading, then four
 * paragraphs for transaction count, stored sales, refunds and total, in that order. Each line
 * class gets the response and the same div.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 会员储值汇总
 */
class StoredValueSummaryBlock(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {

    override fun invoke(div: Div) {

        // 会员储值汇总 Title
        div.p(TextFont.HEIGHT_X2_BOLD, StoredValueSummaryTitle)

        //交易笔数
        div.p { TransactionCountLine(resp, div)() }

        //储值销售
        div.p { ShiftStoredSalesLine(resp, div)() }

        //储值退款
        div.p { ShiftStoredRefundLine(resp, div)() }

        //储值总额
        div.p { ShiftStoredTotalLine(resp, div)() }
    }
}
