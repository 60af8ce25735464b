/*
 * Callback run after a gift-cancel step: it drops the matching promotion from the order's list,
 * lowers the shared latch and then asks the repository to finish cancelling the payment.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch

internal class CancelGiveRemovePromotionAction
(
    private val executePromotionList: MutableList<ExecutePromotion>?,
    private val countDownLatch: CountDownLatch,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val success: () -> Unit,
    private val promotion: ExecutePromotion
) : (BigDecimal) -> Unit {
    override fun invoke(giftAmount: BigDecimal) {
        val matcher = CancelGiveRemovePromotionMatcher(promotion)
        // This removes every entry equal to the promotion, not only the first, and a null list
        // skips removal while the latch is still lowered.
        executePromotionList?.removeIf { matcher(it) }
        countDownLatch.countDown()
        repository.cancelPaymentSuccess(currentOrder, success, countDownLatch)
    }
}
