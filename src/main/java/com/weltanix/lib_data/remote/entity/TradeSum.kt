/*
 * Holds sale totals; GoodsSaleSummary prints tradeAmount, totalRefundAmount and
 * totalActualToAmount from it.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class TradeSum(
    val tradeAmount: BigDecimal,
    val totalRefundAmount: BigDecimal,
    val unitPrice: BigDecimal,
    val totalActualToAmount: BigDecimal,
    val feedbackNum: Int
)
