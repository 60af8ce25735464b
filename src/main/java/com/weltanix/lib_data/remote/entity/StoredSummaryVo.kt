package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/***
 * @des 储值首页统计
 * */

data class StoredSummaryVo(
    val orderNum: String,
    val orderTotalAmount: BigDecimal,
    val refundTotalAmount: BigDecimal,
    val storedTotalAmount: BigDecimal
)
