/*
 * Continues after the pick-code request: it saves the order with its current status, then prints
 * and reports completion through FinishOrderPrintCallback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel

internal class FinishOrderPickCodeHandler(
    private val repository: PayRepository,
    private val order: OrderModel,
    private val onSuccess: (String) -> Unit,
) : (Either<Failure, String>) -> Unit {
    /**
     * The result is not read, so a Failure and a returned code both lead to the same save.
     */
    override fun invoke(result: Either<Failure, String>) = repository.saveOrder(
        order,
        status = order.orderStatus,
        onSuccess = FinishOrderPrintCallback(repository, order, onSuccess)
    )
}
