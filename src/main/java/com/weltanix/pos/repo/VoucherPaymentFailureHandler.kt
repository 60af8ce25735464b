/*
 * Logs that voucher payment promotions could not be generated, keyed by order number.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel

internal class VoucherPaymentFailureHandler(
    private val orderModel: OrderModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Only logs; the caller's onSuccess is not invoked on this path.
        PosLogger.log(
            "orderPay",
            "抵用券科目生成失败，orderNo:${orderModel.orderNo},error:${failure.message}"
        )
    }
}
