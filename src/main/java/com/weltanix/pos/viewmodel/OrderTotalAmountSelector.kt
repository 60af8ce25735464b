package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

object OrderTotalAmountSelector : (OrderModel?, Boolean?) -> BigDecimal {
    override fun invoke(p1: OrderModel?, p2: Boolean?): BigDecimal =
        p1?.orderTotalAmount ?: BigDecimal.ZERO
}
