/*
 * Returns the order's actual pay amount, or zero when the order or its amount is null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

internal object ActualPayAmountLambda : (OrderModel?, Boolean?) -> BigDecimal {
  override fun invoke(
    order: OrderModel?,
    isPrinter: Boolean?,
  ): BigDecimal = order?.actualPayAmount ?: BigDecimal.ZERO
}
