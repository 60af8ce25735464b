/*
 * Records a failed member-coupon write-off in the orderPay log, with no other effect.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VerifyMemberCouponFailureHandler(
    private val orderModel: OrderModel,
    private val couponList: List<ExecutePromotion>
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // The message is nullable, so a Failure without one logs the text null; coupons are
        // serialized as JSON.
        PosLogger.log(
            "orderPay",
            "核销劵失败，${failure.message} orderNo:${orderModel.orderNo},coupons:${couponList.toJson()}")
    }
}
