/*
 * Pairs a promotion id with its amount; the coupon amount defaults to zero but may be set to null.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class PromotionGoodExecute(
    var promotionAmount: BigDecimal,
    var promotionId: String,
    var couponActualReceiptAmount: BigDecimal? = BigDecimal.ZERO // 优惠券实际到账金额

)
