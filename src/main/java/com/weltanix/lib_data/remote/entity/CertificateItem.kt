package com.weltanix.lib_data.remote.entity

/**
 * 核销凭证
 */
data class CertificateItem(
    //核销码
    val voucherCode: String,
    //关联订单编号
    val orderNo: String,
    //核销凭证编号
    val certificateNo: String
)
