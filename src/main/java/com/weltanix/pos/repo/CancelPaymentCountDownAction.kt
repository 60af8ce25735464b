/*
 * Callback that lowers the shared latch and then asks the repository to finish cancelling the
 * payment, with no promotion removed first.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.model.order.OrderModel
import java.util.concurrent.CountDownLatch

internal class CancelPaymentCountDownAction
(
    private val countDownLatch: CountDownLatch,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        countDownLatch.countDown()
        repository.cancelPaymentSuccess(currentOrder, success, countDownLatch)
    }
}
