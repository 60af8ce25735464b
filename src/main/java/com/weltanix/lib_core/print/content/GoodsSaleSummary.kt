/*
 * A function over Div: callers pass it wherever a Div block is expected, and it appends its three
 * stretched label and amount lines in this fixed order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.TradeSum
import java.math.BigDecimal

/**
 * 日结商品汇总：销售金额、退款金额（为零时不印）与实收金额，金额按到达时的精度印出。
 */
internal class GoodsSaleSummary(private val saleSum: TradeSum) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(" 销售金额", prolong()) { "￥${saleSum.tradeAmount}" }
        // compareTo is used rather than equals, so 0, 0.0 and 0.00 all count as zero and skip the
        // refund line.
        if (saleSum.totalRefundAmount.compareTo(BigDecimal.ZERO) != 0) {
            div.p(" 退款金额", prolong()) { "-￥${saleSum.totalRefundAmount}" }
        }
        div.p(" 实收金额", prolong()) { "￥${saleSum.totalActualToAmount}" }
    }
}
