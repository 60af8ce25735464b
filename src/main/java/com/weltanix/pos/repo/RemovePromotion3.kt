/*
 * Removes the held promotion from the list through RemovePromotion3Matcher, lowers the shared
 * latch, then hands the order, success callback and latch to the repository's
 * cancelPaymentSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.util.concurrent.CountDownLatch

internal class RemovePromotion3
(
    private val executePromotionList: MutableList<ExecutePromotion>?,
    private val countDownLatch: CountDownLatch,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val success: () -> Unit,
    private val promotion: ExecutePromotion
) : () -> Unit {
    override fun invoke() {
        val matcher = RemovePromotion3Matcher(promotion)
        // A null list is skipped here, but the latch is still lowered below.
        executePromotionList?.removeIf { matcher(it) }
        countDownLatch.countDown()
        repository.cancelPaymentSuccess(currentOrder, success, countDownLatch)
    }
}
