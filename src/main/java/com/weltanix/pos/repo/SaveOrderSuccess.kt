/*
 * Handles a successful order save by logging the order number and status, and for any status other
 * than SETTLED it reports a fixed completion message to the optional callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel

internal class SaveOrderSuccess
(
    private val orderModel: OrderModel,
    private val status: OrderStatus,
    private val onSuccess: ((String) -> Unit)?
) : (String) -> String {
    override fun invoke(value: String): String {
        PosLogger.log(
            "orderPay",
            "订单保存成功，orderNo:${orderModel.orderNo} orderStatus:${status}",
            PosLogger.LogLevel.ERROR
        )
        if (status != OrderStatus.SETTLED) {
            onSuccess?.invoke("结账完成")
        }
        // The saved value passes through unchanged.
        return value
    }
}
