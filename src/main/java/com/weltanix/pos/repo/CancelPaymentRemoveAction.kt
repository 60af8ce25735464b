/*
 * Removes the cancelled promotion from the list, then calls success. The remove call drops only
 * the first equal entry, and success runs even if no entry was found.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 取消支付移除动作
 */
internal class CancelPaymentRemoveAction(
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val cancelExecutePromotion: ExecutePromotion,
    private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        executePromotionList.remove(cancelExecutePromotion)
        success.invoke()
    }
}
