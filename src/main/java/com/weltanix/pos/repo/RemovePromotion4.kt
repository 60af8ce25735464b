/*
 * Removes the held promotion from the list through RemovePromotion4Matcher, lowers the shared
 * latch, then passes the order, success callback and latch to cancelPaymentSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.util.concurrent.CountDownLatch

internal class RemovePromotion4
(
    private val executePromotionList: MutableList<ExecutePromotion>?,
    private val countDownLatch: CountDownLatch,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val success: () -> Unit,
    private val promotion: ExecutePromotion
) : () -> Unit {
    override fun invoke() {
        val matcher = RemovePromotion4Matcher(promotion)
        // If the list holds two entries equal to the promotion, both are removed; a null list
        // removes nothing.
        executePromotionList?.removeIf { matcher(it) }
        countDownLatch.countDown()
        repository.cancelPaymentSuccess(currentOrder, success, countDownLatch)
    }
}
