/*
 * Holds daily sale totals: the receipt, average, discount, total and refund amounts are
 * BigDecimal.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Only the order count, orderNum, is a String.
 */
data class GoodsSaleDailySummaryVo(
    val actualReceiptAmount: BigDecimal,
    val orderAverage: BigDecimal,
    val orderDisCountAmount: BigDecimal,
    val orderNum: String,
    val orderTotalAmount: BigDecimal,
    val refundTotalAmount: BigDecimal
)
