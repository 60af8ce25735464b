package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel

/**
 * Folds the last-order lookup; onSuccess runs only when an order is returned.
 */
internal class GetLastOrderResult(
    private val onSuccess: (OrderModel) -> Unit
) : (Either<Failure, OrderModel>) -> Unit {
    override fun invoke(it: Either<Failure, OrderModel>) {
        it.fold(
            GetLastOrderFailure,
            GetLastOrderSuccess(onSuccess)
        )
    }

}
