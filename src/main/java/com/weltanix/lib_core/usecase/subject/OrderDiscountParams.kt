package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

/**
 * 订单改价
 */
class OrderDiscountParams(
    val orderModel: OrderModel,
    val amount: BigDecimal,
    val discountReason: String
)
