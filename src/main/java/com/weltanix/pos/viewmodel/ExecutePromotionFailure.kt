/*
 * Handles a failed promotion execution. It clears the order's promotionExecuting flag, shows an
 * error toast, and passes a message carrying the failure text to the optional onFailure callback.
 * It then logs the failure with the order number.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.util.ToastUtil

internal class ExecutePromotionFailure(
    private val viewModel: OrderViewModel,
    private val onFailure: ((String) -> Unit)?
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.currentOrder.promotionExecuting = false
        ToastUtil.errorToast("活动执行失败:${failure.message}")
        onFailure?.invoke("执行促销失败${failure.message}")
        PosLogger.log("shop", "执行促销失败 orderNo ${viewModel.currentOrder.orderNo} ${failure.message}")
    }

}
