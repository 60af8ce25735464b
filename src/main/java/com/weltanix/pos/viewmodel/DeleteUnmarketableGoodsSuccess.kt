/*
 * After unmarketable goods are deleted, clears the selected goods, refreshes the order and the
 * continue-adding state, and returns the input string unchanged.
 */
package com.weltanix.pos.viewmodel

internal class DeleteUnmarketableGoodsSuccess(private val viewModel: OrderViewModel) : (String) -> String {
    override fun invoke(value: String): String {
        viewModel.updateSelectGoods(null)
        viewModel.updateOrder()
        viewModel.updateContinueAddGood()
        return value
    }

}
