/*
 * Splits a last-order lookup: a Failure goes to GetLastOrderFailure, which does nothing, and a
 * found OrderModel is passed to onSuccess through GetLastOrderSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel

internal class GetLastOrderResult(
    private val onSuccess: (OrderModel) -> Unit
) : (Either<Failure, OrderModel>) -> Unit {
    override fun invoke(either: Either<Failure, OrderModel>) {
        either.fold(
            GetLastOrderFailure,
            GetLastOrderSuccess(onSuccess)
        )
    }

}
