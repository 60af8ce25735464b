/*
 * Callback that hands each received order to the view model's updateLastOrder.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

internal class QueryLastOrderSuccessHandler(val viewModel: QuickPayViewModel) :
    (OrderModel) -> Unit {
    override fun invoke(order: OrderModel) {
        viewModel.updateLastOrder(order)
    }
}
