/*
 * Handles a failed promotion run by clearing the current order's promotionExecuting flag, then
 * showing an error toast, passing a message to the optional onFailure and logging it with the
 * order number.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.util.ToastUtil

class ExecutePromotionFailureHandler(
    private val viewModel: QuickPayViewModel, private val onFailure: ((String) -> Unit)?
) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        viewModel.currentOrder.promotionExecuting = false
        ToastUtil.errorToast("活动执行失败:${failure.message}")
        onFailure?.invoke("执行促销失败${failure.message}")
        PosLogger.log("shop", "执行促销失败 orderNo ${viewModel.currentOrder.orderNo} ${failure.message}")
    }
}
