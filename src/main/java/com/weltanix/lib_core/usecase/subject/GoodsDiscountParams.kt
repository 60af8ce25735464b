/*
 * Bundles an order, a goods line, an amount and a reason; only discountReason can be reassigned.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

class GoodsDiscountParams(
    val orderModel: OrderModel,
    val orderGoodsModel: OrderGoodsModel,
    val amount: BigDecimal,
    var discountReason: String
)
