/*
 * Routes the result of a goods quantity change through Either.fold: a Failure goes to
 * DealGoodsQtyFailure, and a success string goes to a new DealGoodsQtySuccess, which receives
 * every constructor argument unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderGoodsModel
import java.math.BigDecimal

internal class DealGoodsQtyResult(
    private val orderGoodsModel: OrderGoodsModel,
    private val viewModel: OrderViewModel,
    private val isAdd: Boolean,
    private val goodsQty: BigDecimal,
    private val addBlock: (OrderGoodsModel) -> Unit
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(
            DealGoodsQtyFailure,
            DealGoodsQtySuccess(orderGoodsModel, viewModel, isAdd, goodsQty, addBlock)
        )
    }
}
