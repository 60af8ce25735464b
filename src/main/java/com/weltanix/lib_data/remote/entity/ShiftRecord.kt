package com.weltanix.lib_data.remote.entity

/**
 * 交接班记录实体类
 */
data class ShiftRecord (
    val deviceId: String = "",
    val groupId: String = "",
    val groupName: String = "",
    val orgId: String = "",
    val cardCostAmt: String = "",
    val cardDepositAmt: String = "",
    val cashRealCheckAmt: String = "",
    val cashTotalAmt: String = "",
    val differenceAmt: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val memberRefundAmt: String = "",
    val offgoId: String = "",
    val offgoName: String = "",
    val oncomeId: String = "",
    val oncomeName: String = "",
    val openCardAmt: String = "",
    val orderNum: String = "",
    var pettyCash: String = "",
    val saleAmt: String = "",
    val storedAmt: String = "",
    val totalAmt: String = "",
    val workDate: String = "",
    val orgName: String = "",
    val remark: String="",
    val status: String="",
    val ticketData: String="",
)
