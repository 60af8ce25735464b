/*
 * Carries the order and the vouchers to apply to it, as use-case input.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel

class GenerateVoucherSubjectParams(val order: OrderModel, val subjects: List<SubjectModel>)
