package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * 业态经营营收汇总分析响应
 */
data class BusinessTypeSummaryVo(
    val actualReceiptAmount: BigDecimal,
    val businessType: String,
    val businessTypeName: String,
    val businessTypeRate: String,
    val orderAverage: BigDecimal?,
    val orderNum: String
)
