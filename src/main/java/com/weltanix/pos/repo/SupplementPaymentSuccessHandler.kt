/*
 * Completes a successful manual supplementary payment and logs the subject code, amount and
 * orderNo. A settled order is finished with the promotion list, and onSuccess fires later through
 * SupplementPaymentSpeechCallback with true. An unsettled order gets partPayment, and onSuccess is
 * called at once with false.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

class SupplementPaymentSuccessHandler(
    private val subject: SubjectModel,
    private val amount: BigDecimal,
    private val currentOrder: OrderModel,
    private val payRepository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        PosLogger.log(
            "orderPay",
            "手动补录成功 subjectCode: ${subject.paySubjectCode} 补录金额: $amount orderNo:${currentOrder.orderNo}"
        )

        if (currentOrder.isSettledFinish){
            payRepository.finishOrder(
                currentOrder,
                executePromotionList,
                SupplementPaymentSpeechCallback(onSuccess, executePromotion)
            )
        }else {
            payRepository.partPayment(currentOrder)
            // The Boolean tells the caller which branch ran: true comes only from the finishOrder
            // callback, false only from here.
            onSuccess.invoke(executePromotion, false)
        }
    }
}
