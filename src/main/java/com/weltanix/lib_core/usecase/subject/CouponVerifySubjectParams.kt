package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.CouponVerifyResult

/**
 * description ：电子验收卡券层级支付科目
 */
class CouponVerifySubjectParams(val order:OrderModel,val consumeResult:List<CouponVerifyResult>,var isFrontVerify: Boolean = false) {
}
