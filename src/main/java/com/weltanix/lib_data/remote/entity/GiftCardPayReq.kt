/*
 * Request body for paying for a gift card; the caller supplies client IP, amount in yuan, store
 * order and organization fields, while coupon and gift IDs may be null.
 */
package com.weltanix.lib_data.remote.entity

/**
 * Channel, client type, platform, scene and transaction type have fixed defaults, so callers may
 * omit them.
 */
data class GiftCardPayReq(
    //支付渠道支付标识
    val channel: String = "1",
    //终端IP
    val clientIp: String,
    //客户端类型 1-WEB端；2-APP端；
    val clientType: String = "2",
    //优惠券ID
    val couponId: String?,
    //赠送的礼品卡礼品ID
    val giftId: String?,
    //终端APPID
    val platform: String = "1",
    //交易终端
    val scene: Int = 3,
    //微信/支付宝支付金额（元）
    val transAmount: String,
    // 门店订单标识
    val transOrderNo: String,
    val groupId: String,
    //门店
    val transOrgId: String,
    val transOrgPath: String,
    val transOrgName: String,

    val transPayNo: String,

    //交易支付类型
    val transType: String = "30"
)
