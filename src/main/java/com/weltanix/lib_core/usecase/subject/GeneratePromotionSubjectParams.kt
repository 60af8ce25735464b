/*
 * Bundles the order to change, the promotion response to apply and an optional member card.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionResp

data class GeneratePromotionSubjectParams(
    var orderModel: OrderModel,
    val promotionResp: PromotionResp,
    val memberCardInfo: MemberCardInfo?
)
