/*
 * Holds a coupon's id, validity window, Int availability value and three BigDecimal amounts as
 * mutable data-class properties.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class ExecutePromotionCoupon(
    var couponId: String,
    var startTime: String,
    var endTime: String,
    var isAvailable: Int,
    var couponValue: BigDecimal,
    var couponRealValue: BigDecimal,
    var promotionAmount: BigDecimal
) {

}
