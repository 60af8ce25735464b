/*
 * Cancels every applied promotion by walking executePromotionList with a single iterator and
 * asking the repository to remove each entry in turn. The iterator itself, the latch, both lists
 * and both callbacks go to removePromotion with every entry. The coroutine suspends for 100 ms
 * after each request.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.delay

/**
 * 取消所有支付协程
 */
internal class CancelAllPaymentCoroutine(
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val repository: PayRepository,
    private val currentOrder: OrderModel,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val countDownLatch: CountDownLatch,
    private val success: () -> Unit,
    private val onFailure: (Failure) -> Unit
) {
    suspend operator fun invoke() {
        executePromotionList.iterator().run {
            while (hasNext()) {
                // The iterator is passed as this. With standard Java lists, changing
                // executePromotionList other than through that iterator during the loop makes the
                // following next() call fail.
                repository.removePromotion(
                    next(),
                    currentOrder,
                    executeHistoryList,
                    countDownLatch,
                    executePromotionList,
                    this,
                    success,
                    onFailure
                )
                // 延时 0.1 秒
                delay(100)
            }
        }
    }
}
