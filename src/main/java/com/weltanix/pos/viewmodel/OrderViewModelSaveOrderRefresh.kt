package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

/**
 * The refresh step of [OrderViewModel.saveOrder]'s on-account branch.
 * Updates the `suspendOrder` LiveData with the size of the requeried
 * on-account order list.
 */
internal class OrderViewModelSaveOrderRefresh(
    private val viewModel: OrderViewModel
) : (List<OrderModel>) -> Unit {
    override fun invoke(orders: List<OrderModel>) {
        // Only the size is kept; the list itself is dropped, and an empty list yields 0.
        viewModel.suspendOrder.value = orders.size
    }
}
