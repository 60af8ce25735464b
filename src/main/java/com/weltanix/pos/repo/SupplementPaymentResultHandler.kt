/*
 * Dispatches the result of a manual supplementary payment. A Failure goes to
 * SupplementPaymentFailureHandler, which logs it and calls onFailure. An ExecutePromotion goes to
 * SupplementPaymentSuccessHandler, which either finishes the order or records a part payment.
 * Subject, amount and order are shared by both sides so their log lines describe the same payment.
 * payRepository, executePromotionList and onSuccess are used only on the success side.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

class SupplementPaymentResultHandler(
    private val subject: SubjectModel,
    private val amount: BigDecimal,
    private val currentOrder: OrderModel,
    private val onFailure: (String) -> Unit,
    private val payRepository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit
) : (Either<Failure, ExecutePromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        // Whatever fold returns, such as the failure message string, is dropped, since invoke
        // returns Unit.
        result.fold(
            SupplementPaymentFailureHandler(
                subject,
                amount,
                currentOrder,
                onFailure
            ),
            SupplementPaymentSuccessHandler(
                subject,
                amount,
                currentOrder,
                payRepository,
                executePromotionList,
                onSuccess
            )
        )
    }
}
