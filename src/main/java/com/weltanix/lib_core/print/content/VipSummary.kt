/*
 * A function over Div that appends four stretched lines, amounts printed with their BigDecimal
 * scale as they arrive.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 日结会员交易汇总：会员支付、退款、实收金额与会员消费笔数。
 */
internal class VipSummary(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(" 支付金额", prolong()) { "￥${resp.memberTradePayAmount}" }
        // Unlike GoodsSaleSummary, the refund line is printed even when the amount is zero.
        div.p(" 退款金额", prolong()) { "-￥${resp.memberTradeRefundAmount}" }
        div.p(" 实收金额", prolong()) { "￥${resp.memberTradeActualAmount}" }
        // Uses the same vipConsumeCount as the second line of PaymentSummary.
        div.p(" 交易笔数", prolong()) { "${resp.consumeCountStatistics.vipConsumeCount} 笔" }
    }
}
