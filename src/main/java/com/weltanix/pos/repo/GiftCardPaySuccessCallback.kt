/*
 * Handles the result of generating a gift card payment entry for an order. A failure is logged
 * with the order number and forwarded. On success, isSettledFinish picks the path: a settled order
 * goes with the shared executePromotionList to repository.finishOrder, and an unsettled one is
 * reported and then sent to repository.partPayment.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 礼品卡支付科目生成结果处理：订单已结清则完成订单，否则按部分支付处理
 */
internal class GiftCardPaySuccessCallback(
    private val order: OrderModel,
    private val onFailure: (Failure) -> Unit,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (executePromotion: ExecutePromotion, isOrderFinished: Boolean) -> Unit
) : (Either<Failure, ExecutePromotion>) -> Unit {

    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        result.fold(
            { failure ->
                PosLogger.log("orderPay", "礼品卡科目生成失败，orderNo:${order.orderNo},error:${failure.message}")
                onFailure.invoke(failure)
            },
            { executePromotion ->
                PosLogger.log("orderPay", "礼品卡支付科目生成成功,orderNo:${order.orderNo},${executePromotion.toJson()}")
                // The second onSuccess argument tells the caller which branch ran. It is true only
                // after finishOrder invokes its completion lambda, and false immediately
                // otherwise.
                if (order.isSettledFinish) {
                    repository.finishOrder(
                        order,
                        executePromotionList
                    ) {
                        onSuccess.invoke(executePromotion, true)
                    }
                } else {
                    onSuccess.invoke(executePromotion, false)
                    // In this branch onSuccess runs before partPayment is requested.
                    repository.partPayment(order)
                }
            }
        )
    }
}
