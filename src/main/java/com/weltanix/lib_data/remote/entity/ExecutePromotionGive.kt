/*
 * Holds one give entry's target, goods, price, count, coupon and validity fields as mutable
 * properties, plus a derived display name.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ExecutePromotionGive(
    var giveType: Int,
    var giveTargetId: String,
    var giveTargetName: String,
    var goodsId: String,
    var goodsCode: String,
    var skuContent: String,
    var salePrice: BigDecimal,
    var saleUnit: String,
    var giveCount: BigDecimal,
    var limitCount: BigDecimal,
    var couponValue: BigDecimal,
    var validityType: Int,
    var validityDays: Int,
    var validityStartTime: String,
    var validityEndTime: String,
    var isSuppositionalGoods: Int,
    var promotionPrice: BigDecimal
) {
    /**
     * Recomputed on every read, so it tracks later edits: name "Milk" with unit "box" gives
     * "Milk/box".
     */
    val displayGoodsName: String
        get() = "${giveTargetName}/${saleUnit}"
}
