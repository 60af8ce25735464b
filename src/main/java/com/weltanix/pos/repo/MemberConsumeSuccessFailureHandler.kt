/*
 * Forwards a failed member payment entry generation to onFailure, then logs the message and order
 * number under orderPay. If onFailure throws, nothing is logged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel

/**
 * 生成会员支付科目失败处理：回调失败并记录日志
 */
internal class MemberConsumeSuccessFailureHandler(
    private val onFailure: (Failure) -> Unit,
    private val orderModel: OrderModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        onFailure.invoke(failure)
        PosLogger.log(
            "orderPay",
            "生成会员支付科目失败: ${failure.message}, orderNo:${orderModel.orderNo}"
        )
    }
}
