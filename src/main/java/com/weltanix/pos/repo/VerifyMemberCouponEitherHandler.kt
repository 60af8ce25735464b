/*
 * Logs the outcome of a member-coupon write-off: the fold picks the failure or success logger, and
 * neither branch changes the order or calls back.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VerifyMemberCouponEitherHandler(
    private val orderModel: OrderModel,
    private val couponList: List<ExecutePromotion>
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        // Both branches share the same order and coupons for their log lines.
        either.fold(
            VerifyMemberCouponFailureHandler(
                orderModel,
                couponList
            ),
            VerifyMemberCouponSuccessHandler(
                orderModel,
                couponList
            )
        )
    }
}
