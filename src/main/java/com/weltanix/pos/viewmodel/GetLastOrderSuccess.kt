/*
 * Passes the retrieved OrderModel straight to the callback supplied at construction.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

internal class GetLastOrderSuccess(
    private val onSuccess: (OrderModel) -> Unit
) : (OrderModel) -> Unit {
    override fun invoke(order: OrderModel) {
        onSuccess.invoke(order)
    }
}
