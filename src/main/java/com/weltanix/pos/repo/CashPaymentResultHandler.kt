/*
 * Receives the Either result of generating a cash payment promotion and routes it to one of two
 * branch handlers. Both handlers are built fresh on each call from the constructor values, passed
 * through unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

/**
 * The constructor takes repository before changeAmount, but CashPaymentPromotionHandler takes
 * changeAmount first, so the arguments are reordered at the call. The failure branch only needs
 * the order and repository.
 */
internal class CashPaymentResultHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val changeAmount: BigDecimal,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit,
    private val payAmount: BigDecimal,
) : (Either<Failure, ExecutePromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        // A failure goes to CashPaymentFailureHandler. A generated promotion goes to
        // CashPaymentPromotionHandler, which finishes or part-pays the order.
        result.fold(
            CashPaymentFailureHandler(orderModel, repository),
            CashPaymentPromotionHandler(
                orderModel, changeAmount, repository, executePromotionList, onSuccess, payAmount
            )
        )
    }
}
