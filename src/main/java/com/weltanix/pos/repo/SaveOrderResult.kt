/*
 * Turns an order-save result into side effects by folding it: SaveOrderFailure handles the failure
 * side and SaveOrderSuccess the string success side, both built from the same status and order.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel

internal class SaveOrderResult
(
    private val status: OrderStatus,
    private val upload: Boolean,
    private val orderModel: OrderModel,
    private val onFailure: ((Failure) -> Unit)?,
    private val onSuccess: ((String) -> Unit)?
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(
            SaveOrderFailure(status, upload, orderModel, onFailure),
            SaveOrderSuccess(orderModel, status, onSuccess)
        )
    }
}
