/*
 * Dispatches the platform coupon back-out result. Folding the Either sends a Failure to the
 * forwarding failure handler and a BaseResp to the success handler. The success handler also gets
 * the order, so it can clear the matching third-party coupon from the goods before the promotion
 * is removed.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 平台券 - 撤销的结果处理器
 */
internal class BackOutPlatformCouponResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val order: OrderModel,
    private val repository: PayRepository,
    private val promotion: ExecutePromotion,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val onSuccess: () -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        // Handlers are recreated on each call; their constructor order differs from the gift card
        // handlers, with order passed before repository.
        either.fold(
            BackOutPlatformCouponFailureHandler(onFailure),
            BackOutPlatformCouponSuccessHandler(order, repository, promotion, executeHistoryList, onSuccess)
        )
    }
}
