/*
 * Handles a successful gift card back-out by removing the promotion from the order through the
 * repository, then notifying the caller; the response body is not read.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 礼品卡消费 - 撤销的成功处理器
 */
internal class BackOutGiftCardSuccessHandler(
    private val repository: PayRepository,
    private val promotion: ExecutePromotion,
    private val order: OrderModel,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val onSuccess: () -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        // Called before onSuccess, so the callback runs only after removeSubject returns.
        repository.removeSubject(promotion, order, executeHistoryList)
        onSuccess()
    }
}
