package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

internal class CashPaymentResultHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val changeAmount: BigDecimal,
    private val executePromotionList: List<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit,
    private val payAmount: BigDecimal,
) : (Either<Failure, ExecutePromotion>) -> Unit {
    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        // A failure goes to PayRepositoryCashPaymentFailure. A generated promotion goes to
        // CashPaymentPromotionHandler, which finishes or part-pays the order.
        result.fold(
            PayRepositoryCashPaymentFailure(orderModel, repository),
            CashPaymentPromotionHandler(
                orderModel, changeAmount, repository, executePromotionList, onSuccess, payAmount
            )
        )
    }
}
