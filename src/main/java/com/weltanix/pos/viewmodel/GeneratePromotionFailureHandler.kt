/*
 * Failure branch for saving promotion payment subjects: logs the order number and message, clears
 * promotionExecuting, passes the message to onFailure with null turned into an empty string, and
 * returns the failure unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

class GeneratePromotionFailureHandler(
    private val viewModel: QuickPayViewModel,
    private val onFailure: ((String) -> Unit)?
) : Function1<Failure, Failure> {
    override fun invoke(failure: Failure): Failure {
        PosLogger.log(
            "shop", "促销活动支付科目保存失败 orderNo:${viewModel.currentOrder.orderNo} ${failure.message}"
        )
        viewModel.currentOrder.promotionExecuting = false
        onFailure?.invoke(failure.message ?: "")
        return failure
    }
}
