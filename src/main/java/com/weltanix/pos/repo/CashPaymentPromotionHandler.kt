/*
 * Handles a cash payment whose promotion entry was generated. If the order is settled, it stores
 * the change on the order and finishes it with a CashPaymentSpeechCallback, which later reports
 * success with true. Otherwise it reports success with false and starts a part payment. Either way
 * it announces the net cash taken.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

internal class CashPaymentPromotionHandler(
    private val orderModel: OrderModel,
    private val changeAmount: BigDecimal,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit,
    private val payAmount: BigDecimal,
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        PosLogger.log("orderPay", "现金支付科目生成成功,orderNo:${orderModel.orderNo},${executePromotion.toJson()}")
        if (orderModel.isSettledFinish) {
            // The change is set before finishOrder so the finished order carries it; the
            // part-payment branch leaves changeAmount untouched.
            orderModel.changeAmount = changeAmount
            repository.finishOrder(
                orderModel, executePromotionList, CashPaymentSpeechCallback(onSuccess, executePromotion)
            )
        } else {
            onSuccess(executePromotion, false)
            repository.partPayment(orderModel) // 走部分交款
        }
        // Runs in both branches right after finishOrder or partPayment is called; e.g. paying
        // 100.00 with 12.50 change announces 87.50, after transform().
        repository.successSpeech(((payAmount - changeAmount).transform()), "现金支付")
    }
}
