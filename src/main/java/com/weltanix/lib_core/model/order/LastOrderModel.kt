/*
 * Holds the previous order's change, payable, received, total, discount and quantity figures, plus
 * an optional member card.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_data.remote.entity.MemberCardInfo

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * Four values must be given; the rest default to zero or null, and all are mutable.
 */
data class LastOrderModel(
    var lastOrderChangeAmount: BigDecimal,
    var lastOrderGoodsTotalPackage: String,
    var lastOrderShouldPayAmount: BigDecimal,
    var lastOrderReceiveAmount: BigDecimal,
    var lastOrderTotalAmount: BigDecimal = ZERO,
    var lastOrderDiscountAmount: BigDecimal = ZERO,
    var lastOrderGoodsTotalQty: BigDecimal = ZERO,
    var cardInfo: MemberCardInfo? = null
)
