package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.VerifyCoupon
import com.weltanix.lib_data.remote.entity.VerifyMemberCouponReq

data class VerifyMemberCouponParams(
    var orderModel: OrderModel,
    var executePromotionList: List<ExecutePromotion> = listOf()
) {
    fun buildVerifyMemberCouponReq(server: CoreServer): VerifyMemberCouponReq {
        // executePromotionList must not be empty, because first() throws on an empty list. Only
        // the first promotion's payID selects the subject. With no matching subject, cardId
        // is sent as an empty string. Promotions with null coupons add no coupons.
        val subject =
            orderModel.subjectList.firstOrNull { it.payId == executePromotionList.first().payID }
        return VerifyMemberCouponReq(
            groupId = server.basicData.store().groupId,
            orgId = server.basicData.store().orgId,
            orgName = server.basicData.store().orgName,
            orgCode = server.basicData.store().orgCode,
            transOrderNo = orderModel.orderNo,
            cardId = subject?.memberCardId ?: "",
            couponList = executePromotionList.flatMap { p -> p.coupons?.map { c -> VerifyCoupon(c.couponId, c.promotionAmount) } ?: listOf() },
            orderTotalAmount = orderModel.orderTotalAmount,
            actualReceiptAmount = orderModel.actualPayAmount
        )
    }
}
