/*
 * Returns an order's payable amount, or zero when the order or the amount is null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

internal val ShopOrderShouldPayAmount = { order: OrderModel? -> order?.orderShouldPayAmount ?: BigDecimal.ZERO }
