/*
 * Carries one goods and SKU entry in a promotion, with its decimal amount, join role and
 * combination grouping.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Every field is a var without a default, so all seven values must be supplied at construction.
 */
data class ExecutePromotionGood(
    var goodsId: String,
    var skuId: String,
    var promotionAmount: BigDecimal,
    // 01 筛选条件商品信息 ，02 执行商品信息
    var joinType: Int,
    // 组合编号
    var comIndex: Int,
    var joinCount: BigDecimal,
    var splitIndex: BigDecimal,
)
