/*
 * Gives the order's total goods quantity, with orDefault supplying the fallback when the order or
 * the quantity is null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

object OrderTotalQtySelector : (OrderModel?) -> BigDecimal {
    override fun invoke(order: OrderModel?): BigDecimal = order?.goodsTotalQty.orDefault()
}
