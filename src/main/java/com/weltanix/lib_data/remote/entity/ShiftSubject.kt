package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * 班次封帐 - 收款科目信息
 * @param storedAmt 储值金额
 * @param saleAmt 销售金额
 * @param totalAmt 合计金额
 */
data class ShiftSubject(
    val cardCostAmt: String = "0",
    val cardDepositAmt: String = "0",
    val memberRefundAmt: String = "0",
    val openCardAmt: String = "0",
    val paySubjectCode: String,
    val paySubjectName: String,
    val saleAmt: String = "0",
    val storedAmt: String = "0",
    val totalAmt: String = "0",
    var cashRealCheckAmt: String = "",
    var differenceAmt: String? = null,
    val paySubjectCodeName: String = "",
    val tradeCount: Int = 0,
    val tradeAmount: BigDecimal = BigDecimal.ZERO,
    val actualAmount: BigDecimal = BigDecimal.ZERO,
    val refundAmount: BigDecimal = BigDecimal.ZERO
)
