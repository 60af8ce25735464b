/*
 * Carries one coupon discount line for an order item, tying goods, quantity and discount amount to
 * a payment record, payment method, promotion and workdate.
 */
package com.weltanix.lib_data.remote.entity

/**
 * All fourteen properties are non-null vars without defaults, so every value must be supplied when
 * the object is built and can still be changed afterward.
 */
data class UploadOrderGoodsCouponReq(
    var detailId: Long,
    /**
     * 实际支付表ID
     */
    var payId: Long,
    /**
     * 订单单号
     */
    var orderNo: String,
    /**
     * 商品ID
     */
    var goodsId: String,
    /**
     * 商品名称
     */
    var goodsName: String,
    /**
     * 商品数量
     */
    var goodsQty: Double,
    /**
     * 优惠券金额
     */
    var discountAmount: Double,
    /**
     * 支付方式编号
     */
    var paySubjectCode : String,
    /**
     * 支付方式名称
     */
    var paySubjectName: String,
    /**
     * 优惠类型
     */
    var promotionType: String,
    /**
     * 优惠编号
     */
    var promotionId: String,
    /**
     * 优惠名称
     */
    var promotionName: String,
    /**
     * 日结/工作日
     */
    var workdate: Long,
    var promotionRemark: String
)
