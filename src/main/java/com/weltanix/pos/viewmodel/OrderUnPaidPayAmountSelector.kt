/*
 * Gives the order's unpaid pay amount, or zero when the order or the amount is null. priceChange
 * is ignored.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

object OrderUnPaidPayAmountSelector : (OrderModel?, Boolean?) -> BigDecimal {
    override fun invoke(order: OrderModel?, priceChange: Boolean?): BigDecimal =
        order?.orderUnPaidPayAmount ?: BigDecimal.ZERO
}
