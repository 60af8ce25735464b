/*
 * Gives the order remark, or an empty string when it is absent.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

object OrderRemarkSelector : (OrderModel?) -> String {
    override fun invoke(order: OrderModel?): String = order?.orderRemark ?: ""
}
