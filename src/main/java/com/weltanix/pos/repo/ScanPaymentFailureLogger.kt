/*
 * Logs, under the orderPay tag, that creating the scan-payment subject failed, with the failure
 * message and the captured order's orderNo. No callback is invoked, so the caller is not told of
 * the failure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel

class ScanPaymentFailureLogger(
    private val orderModel: OrderModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log(
            "orderPay",
            "扫码支付科目生成失败，error：${failure.message}， orderNo:${orderModel.orderNo}"
        )
    }
}
