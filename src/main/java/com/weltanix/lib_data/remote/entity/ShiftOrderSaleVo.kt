/*
 * Holds a shift's trade count with its trade, refund and actual amounts.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ShiftOrderSaleVo(
    val tradeCount: Int,
    val tradeAmount: BigDecimal,
    val refundAmount: BigDecimal,
    val actualAmount: BigDecimal
)
