/*
 * Consumes the result of executing a member consume promotion and splits it into a failure path
 * and a promotion path. The order model goes to both paths, while the repository, promotion list
 * and success callback go only to the promotion path.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/** 处理会员消费执行优惠的结果 */
class MemberConsumeSuccessHandler(
    private val onFailure: (failure: Failure) -> Unit,
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit
) : (Either<out Failure, ExecutePromotion>) -> Unit {
    /**
     * The out projection accepts an Either whose left side is any Failure subtype.
     */
    override fun invoke(either: Either<out Failure, ExecutePromotion>) {
        // The Failure side goes to MemberConsumeSuccessFailureHandler and the ExecutePromotion side to
        // MemberConsumeSuccessPromotionHandler; both handlers are built on every call.
        either.fold(
            MemberConsumeSuccessFailureHandler(onFailure, orderModel),
            MemberConsumeSuccessPromotionHandler(
                orderModel,
                repository,
                executePromotionList,
                onSuccess
            )
        )
    }
}
