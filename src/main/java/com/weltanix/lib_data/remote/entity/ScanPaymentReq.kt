/*
 * Immutable scan payment request in which only payCode and clientSn may be null.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Data class equals uses BigDecimal equals, which compares scale, so totals of 1.0 and 1.00 make
 * unequal requests.
 */
data class ScanPaymentReq(
    val groupId: String,
    val orgId: String,
    val businessType: String,
    val payCode: String?,
    val subject: String,
    val orderType: String,
    val orderNo: String,
    val totalAmount: BigDecimal,
    val operator: String,
    val goodsDetails: List<GoodScanPay>,
    val clientIp: String,
    val clientSn: String?
)
