/*
 * Holds one goods line for promotion handling: ids, quantity and prices as BigDecimal, and flags
 * as Int. Every field is a mutable var.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class PromotionGood(
    var goodsId: String,
    var goodsName: String,
    var categoryName: String,
    var categoryId: String,
    var firstCategoryId: String,
    var secondCategoryId: String,
    var skuId: String,
    var saleUnit: String,
    var buyCount: BigDecimal,
    var salePrice: BigDecimal,
    var vipPrice: BigDecimal,
    var promotionAmount: BigDecimal,
    var goodsType: Int,
    var promotionNum: BigDecimal,
    var sourceCode: String,
    var isWeighting: Int,
    var weightEraseZeroType: Int,
    var isDiscount: Int,
    var extInfo: String,
    var promotionId: String?, // 当前活动id 可为null
    var increasePrice: BigDecimal? = null, // 当前规格 当前价格和原价的差价 默认是null
    var jardinieres: List<PromotionGood>? = null, // 具体规格商品 默认是null
    var relationSkuId: String? = null
)
