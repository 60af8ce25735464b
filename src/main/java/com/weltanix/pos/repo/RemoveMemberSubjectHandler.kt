/*
 * Handles the result of removing a member pay subject: a Failure only triggers the cancel-failure
 * callback, while a successful response drives the success handler, which removes the member
 * promotion's subjects from the order and the promotion from the history list before calling the
 * cancel-success callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/** 处理退会员支付科目 */
class RemoveMemberSubjectHandler(
    private val cancelMemberFailure: () -> Unit,
    private val currentOrder: OrderModel,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val memberPromotion: ExecutePromotion,
    private val cancelMemberSuccess: () -> Unit,
    private val repository: PayRepository
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            RemoveMemberSubjectFailureHandler(cancelMemberFailure),
            RemoveMemberSubjectSuccessHandler(
                currentOrder,
                executeHistoryList,
                memberPromotion,
                cancelMemberSuccess,
                repository
            )
        )
    }
}
