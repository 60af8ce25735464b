package com.weltanix.lib_core.print

/**
 * H5 订单打印回传报文。
 *
 * @param content 订单数据
 * @param isReprint 是否补打
 * @param type 类型
 */
data class H5OrderResp(
    val content: PrintOrder,
    val isReprint: Int,
    val type: String,
)
