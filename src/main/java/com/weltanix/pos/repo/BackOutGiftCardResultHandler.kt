/*
 * Routes the result of the gift card back-out request. Folding the Either sends a Failure to the
 * forwarding failure handler and a BaseResp to the success handler. The success handler receives
 * the repository, promotion, order and history list it needs to drop the promotion.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 礼品卡消费 - 撤销的结果处理器
 */
internal class BackOutGiftCardResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val repository: PayRepository,
    private val promotion: ExecutePromotion,
    private val order: OrderModel,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val onSuccess: () -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        // Both handlers are built again on every call, before fold picks the branch that runs.
        either.fold(
            BackOutGiftCardFailureHandler(onFailure),
            BackOutGiftCardSuccessHandler(repository, promotion, order, executeHistoryList, onSuccess)
        )
    }
}
