/*
 * Input for GenerateCashSubjectUseCase: the order that receives a cash subject, and the amount
 * that subject pays.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel

import java.math.BigDecimal

class GenerateCashSubjectParams(
    val orderModel: OrderModel,
    var payAmount: BigDecimal
)
