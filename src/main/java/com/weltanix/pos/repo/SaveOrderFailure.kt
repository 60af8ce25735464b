/*
 * Handles a failed order save by logging an error and, except for a settled order being uploaded,
 * passing the failure to the optional caller callback. The failure is returned unchanged, so this
 * class can serve as the failure function given to Either.fold.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel

internal class SaveOrderFailure
(
    private val status: OrderStatus,
    private val upload: Boolean,
    private val orderModel: OrderModel,
    private val onFailure: ((Failure) -> Unit)?
) : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
        // A settled order with upload set only logs here; onFailure is not called on this branch.
        if (status == OrderStatus.SETTLED && upload) {
            PosLogger.log(
                "orderPay",
                "订单保存失败，error:${failure.message}:${orderModel.orderNo}",
                PosLogger.LogLevel.ERROR
            )
        } else {
            PosLogger.log(
                "orderPay",
                "保存订单失败 orderNo:${orderModel.orderNo} orderStatus:${status}" +
                        ",error:${failure.message}",
                PosLogger.LogLevel.ERROR
            )
            // A null onFailure makes this a no-op after the log.
            onFailure?.invoke(failure)
        }
        return failure
    }
}
