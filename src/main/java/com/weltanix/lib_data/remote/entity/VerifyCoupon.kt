/*
 * Pairs a coupon ID with a promotion amount that defaults to zero.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class VerifyCoupon(
    var couponId: String,
    var promotionAmount: BigDecimal = BigDecimal.ZERO
)
