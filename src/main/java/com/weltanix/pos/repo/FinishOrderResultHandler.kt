/*
 * Runs when finishing an order returns. After logging, it either requests a pick code first or
 * saves the order directly. Both paths end by saving with the order's own status, printing and
 * reporting completion. The Either result itself is never read.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel

internal class FinishOrderResultHandler(
    private val order: OrderModel,
    private val repository: PayRepository,
    private val onSuccess: (String) -> Unit,
) : (Either<Failure, String>) -> Unit {
    override fun invoke(result: Either<Failure, String>) {
        PosLogger.log("orderPay", "订单完成 ${order.orderNo}")
        // A pick code is requested only when the order is SETTLED and deliveryNumber is still
        // empty; e.g. a settled order that already has a deliveryNumber goes straight to the save.
        if (order.orderStatus == OrderStatus.SETTLED && order.deliveryNumber.isEmpty()) {
            //需要生成取餐号
            PosLogger.log("orderPay", "订单完成,去生成取餐号 ${order.orderNo}")
            // The request runs in repository.scope, and FinishOrderPickCodeHandler performs the
            // save once it answers.
            repository.createPickCodeUseCase(
                order,
                repository.scope,
                FinishOrderPickCodeHandler(repository, order, onSuccess)
            )
        } else {
            repository.saveOrder(
                order,
                status = order.orderStatus,
                onSuccess = FinishOrderPrintCallbackDirect(repository, order, onSuccess)
            )
        }
    }
}
