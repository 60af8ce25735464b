/*
 * Splits the Either<Failure, String> from scan-payment subject creation. A Failure goes to
 * ScanPaymentFailureLogger, which only logs it. The String subject code goes to
 * ScanPaymentSuccessHandler along with the order, repository, promotion list, payment response and
 * onSuccess, all passed through unchanged. This class keeps no state of its own.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.ScanPaymentResp

class ScanPaymentResultHandler(
    private val orderModel: OrderModel,
    private val payRepository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val payResult: ScanPaymentResp,
    private val onSuccess: () -> Unit
) : (Either<Failure, String>) -> Unit {
    override fun invoke(result: Either<Failure, String>) {
        // onSuccess is reached only through the success handler, and there only when the order is
        // settled.
        result.fold(
            ScanPaymentFailureLogger(orderModel),
            ScanPaymentSuccessHandler(
                orderModel,
                payRepository,
                executePromotionList,
                payResult,
                onSuccess
            )
        )
    }
}
