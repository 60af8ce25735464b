/*
 * Carries one order's shop, amounts, identifiers and goods as the order field of PromotionReq.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Unset arguments default to scene 3, channel 1, categoryType 1, a zero delivery fee and no goods.
 */
data class PromotionOrder(
    var orgId: String,  //店铺id
    var orgPath: String, //店铺路经
    var orgWay: Int, //店铺类型
    var orgName: String, //名称
    var brandId: String, //品牌id
    var totalAmount: BigDecimal, //实收金额
    var totalCount: BigDecimal,
    var orderDate: String, //订单时间
    var orderNo: String, //订单号
    var scene: Int = 3,
    var channel: Int = 1, //渠道
    var orderTime: Int,
    var categoryType: Int = 1,
    var distributionPrice: BigDecimal = BigDecimal.ZERO,  //配送费
    var goods: List<PromotionGood> = emptyList()
)
