/*
 * Identifies a payment by groupId and orderNo; transSn and clientSn may be null.
 */
package com.weltanix.lib_data.remote.entity

data class ScanPaymentQueryReq(
    val groupId: String,
    val orderNo: String,
    val transSn: String?,
    val clientSn: String?
)
