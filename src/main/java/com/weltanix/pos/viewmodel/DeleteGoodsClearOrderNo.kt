/*
 * Callback that clears the order number of the captured OrderModel each time it is invoked.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

internal class DeleteGoodsClearOrderNo(private val order: OrderModel) : () -> Unit {
    override fun invoke() {
        order.orderNo = ""
    }
}
