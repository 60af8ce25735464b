/*
 * Handles a failure to save promotion payment subjects. It logs the failure with the order number
 * and forwards its message to onFailure, using an empty string when the message is null. It then
 * clears promotionExecuting and returns the same failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

internal class GeneratePromotionSubjectFailure(
    private val viewModel: OrderViewModel,
    private val onFailure: ((String) -> Unit)?
) : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
        PosLogger.log("shop", "促销活动支付科目保存失败 orderNo:${viewModel.currentOrder.orderNo} ${failure.message}")
        onFailure?.invoke(failure.message ?: "")
        viewModel.currentOrder.promotionExecuting = false
        return failure
    }

}
