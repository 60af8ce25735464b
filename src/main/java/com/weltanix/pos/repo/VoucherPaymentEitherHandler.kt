/*
 * Routes the result of building voucher payment promotions for an order: a failure is only logged,
 * while the returned list goes to VoucherPaymentResultHandler to finish or part-pay the order.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VoucherPaymentEitherHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit
) : (Either<Failure, List<ExecutePromotion>>) -> Unit {
    override fun invoke(either: Either<Failure, List<ExecutePromotion>>) {
        // executePromotionList and onSuccess reach only the success branch, so on failure
        // onSuccess never runs.
        either.fold(
            VoucherPaymentFailureHandler(orderModel),
            VoucherPaymentResultHandler(
                orderModel,
                repository,
                executePromotionList,
                onSuccess
            )
        )
    }
}
