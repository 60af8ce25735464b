/*
 * Carries what ScanPaymentSubjectUseCase needs to record a finished scan payment on an order under
 * a chosen payment subject.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ScanPaymentResp

data class ScanPaymentSubjectParam(
    val orderModel: OrderModel,
    val subject: SubjectType,//支付科目
    val scanPaymentResp: ScanPaymentResp,
    val clientSn: String
)
