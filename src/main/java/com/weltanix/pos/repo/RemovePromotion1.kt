/*
 * This follows the same flow as the other removal callbacks, with the equality test written
 * inline: it drops the promotion, lowers the latch, then calls cancelPaymentSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.util.concurrent.CountDownLatch

internal class RemovePromotion1
(
    private val executePromotionList: MutableList<ExecutePromotion>?,
    private val countDownLatch: CountDownLatch,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val success: () -> Unit,
    private val promotion: ExecutePromotion
) : () -> Unit {
    override fun invoke() {
        executePromotionList?.removeIf { it == promotion }
        // The latch is lowered before cancelPaymentSuccess receives it, so that call already sees
        // this step counted.
        countDownLatch.countDown()
        repository.cancelPaymentSuccess(currentOrder, success, countDownLatch)
    }
}
