package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import java.math.BigDecimal

/**
 * 订单补录支付方式
 */
data class ManualRecordSubjectParams(
    val orderModel: OrderModel,
    val subject: SubjectModel,
    val amount: BigDecimal,
    val transSn: String? = null,
    val clientSn: String? = null
)
