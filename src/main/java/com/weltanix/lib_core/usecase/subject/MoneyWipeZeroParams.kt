/*
 * Pairs an order with a type string that is checked against the rounding payment-method parameter.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel

data class MoneyWipeZeroParams(val orderModel: OrderModel, val type: String)
