package com.weltanix.lib_data.remote.entity

/**
 * 会员扫码开单支付取消请求参数
 */
data class CancelScanPaymentReq(
    //集团号
    val groupId: String,
    //门店号
    val orgId: String,
    //订单编号
    val orderNo: String,
    //操作员
    val operator: String?,
    val clientSn: String?
)
