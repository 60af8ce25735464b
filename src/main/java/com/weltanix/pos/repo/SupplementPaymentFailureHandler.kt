/*
 * Reports a failed manual supplementary payment. It builds one message with the failure text,
 * subject code, amount and orderNo, logs it under orderPay, and passes the same string to
 * onFailure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import java.math.BigDecimal

class SupplementPaymentFailureHandler(
    private val subject: SubjectModel,
    private val amount: BigDecimal,
    private val currentOrder: OrderModel,
    private val onFailure: (String) -> Unit
) : (Failure) -> Any {
    /**
     * The message is also returned, but SupplementPaymentResultHandler discards the value of its
     * fold.
     */
    override fun invoke(failure: Failure): Any {
        val message =
            "手动补录失败, ${failure.message} subjectCode： ${subject.paySubjectCode} 补录金额 :$amount orderNo:${currentOrder.orderNo}"
        PosLogger.log("orderPay", message)
        onFailure(message)
        return message
    }
}
