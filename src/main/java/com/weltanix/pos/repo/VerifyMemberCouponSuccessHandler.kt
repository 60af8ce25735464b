/*
 * Records a successful member-coupon write-off in the orderPay log, with no other effect.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VerifyMemberCouponSuccessHandler(
    private val orderModel: OrderModel,
    private val couponList: List<ExecutePromotion>
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        // The whole response and the coupon list are serialized to JSON alongside the order
        // number.
        PosLogger.log(
            "orderPay",
            "核销劵成功，${resp.toJson()} orderNo:${orderModel.orderNo},coupons:${couponList.toJson()}"
        )
    }
}
