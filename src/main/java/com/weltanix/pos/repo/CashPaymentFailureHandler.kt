/*
 * Handles a failed cash payment subject creation. It logs the order number and error message under
 * the orderPay tag, then asks the repository to announce the cash payment failure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel

/**
 * 现金支付失败处理实现
 */
internal class CashPaymentFailureHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        PosLogger.log(
            "orderPay",
            "现金支付科目生成失败，orderNo:${orderModel.orderNo},error:${error.message}"
        )
        repository.paymentFailedSpeech("现金")
    }
}
