/*
 * Logs the generated voucher promotions, then either finishes the order through the repository or
 * records a partial payment, reporting the promotions to onSuccess with true or false accordingly.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VoucherPaymentResultHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit
) : (List<ExecutePromotion>) -> Unit {
    override fun invoke(executePromotion: List<ExecutePromotion>) {
        PosLogger.log(
            "orderPay",
            "抵用券支付科目生成成功,orderNo:${orderModel.orderNo},${executePromotion.toJson()}"
        )
        // Fully settled orders are finished; otherwise only a partial payment is recorded
        if (orderModel.isSettledFinish) {
            // finishOrder gets the caller's mutable list, while the callback carries the newly
            // generated list and reports true.
            repository.finishOrder(
                orderModel,
                executePromotionList,
                VoucherPaymentFinishCallback(onSuccess, executePromotion)
            )
        } else {
            // onSuccess runs before partPayment starts, with false marking an unfinished order.
            onSuccess.invoke(executePromotion, false)
            repository.partPayment(orderModel = orderModel)
        }
    }
}
