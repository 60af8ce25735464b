/*
 * Failure side of a scan payment query: it logs transSn, the order number and the error message,
 * then forwards the failure to the caller's callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel

internal class ScanPaymentQueryFailure
(
    private val transSn: String,
    private val currentOrder: OrderModel,
    private val onFailure: (Failure) -> Unit,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log("orderPay", "扫码支付查询失败 transSn:$transSn ,orderNo:${currentOrder.orderNo},error:${failure.message}")
        onFailure.invoke(failure)
    }
}
