package com.weltanix.lib_data.remote.entity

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
    var differenceAmt: String? = null
)
