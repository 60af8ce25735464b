package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

/**
 * The [OrderViewModel.queryOnAccountOrder] success callback. Captures the
 * [OrderViewModel] so it can update the `suspendOrder` LiveData with the
 * size of the returned order list, forwards the list to an optional
 * [onSuccess] callback and returns the list.
 */
internal class OrderViewModelQueryOnAccountOrderSuccess(
    private val viewModel: OrderViewModel,
    private val onSuccess: ((List<OrderModel>) -> Unit)?
) : (List<OrderModel>) -> List<OrderModel> {
    override fun invoke(orders: List<OrderModel>): List<OrderModel> {
        // An empty list sets the count to 0; the count is published before the caller's callback
        // receives the list.
        viewModel.suspendOrder.value = orders.size
        onSuccess?.invoke(orders)
        return orders
    }
}
