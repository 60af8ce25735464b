package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.OrderStatus

/**
 * The [OrderViewModel.saveOrder] success callback. Forwards the result
 * to an optional [onSuccess] callback, and - if the order was saved as
 * on-account - refreshes the suspend order count and creates a new order.
 */
internal class OrderViewModelSaveOrderSuccess(
    private val onSuccess: ((String) -> Unit)?,
    private val status: OrderStatus,
    private val viewModel: OrderViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        onSuccess?.invoke(result)
        // The caller's callback runs for every status; only an on-account save also refreshes the
        // suspended count and then starts a new order.
        if (status == OrderStatus.ONACCOUNT) {
            viewModel.queryOnAccountOrder(OrderViewModelSaveOrderRefresh(viewModel))
            viewModel.onCreateOrder()
        }
    }
}
