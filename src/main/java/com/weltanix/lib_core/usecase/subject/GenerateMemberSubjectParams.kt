/*
 * Holds the inputs for recording a member card payment: the order, the card consume response and
 * the card details.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo

class GenerateMemberSubjectParams(
    val orderModel: OrderModel,
    val memberCardConsumeResp: MemberCardConsumeResp,
    val memberCardInfo: MemberCardInfo,
)
