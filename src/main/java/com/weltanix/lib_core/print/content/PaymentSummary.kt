/*
 * Appends two stretched count lines to a Div from consumeCountStatistics, each an Int followed by
 * a space and 笔, e.g. 37 gives "37 笔".
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 日结其他汇总：消费笔数与会员消费笔数。
 */
internal class PaymentSummary(private val resp: DailySalesReportResp) : (Div) -> Unit {
    /**
     * The second count is the same vipConsumeCount that VipSummary prints.
     */
    override fun invoke(div: Div) {
        div.p(" 消费笔数", prolong()) { "${resp.consumeCountStatistics.consumeCount} 笔" }
        div.p(" 会员消费笔数", prolong()) { "${resp.consumeCountStatistics.vipConsumeCount} 笔" }
    }
}
