package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * 会员券券验证
 */
data class VerifyMemberCouponReq(
    var groupId: String,
    var orgId: String,
    var orgName: String,
    var orgCode: String,
    var transOrderNo: String,
    var couponList: List<VerifyCoupon> = emptyList(),
    var cardId: String,
    var orderTotalAmount: BigDecimal = BigDecimal.ZERO,
    var actualReceiptAmount: BigDecimal = BigDecimal.ZERO,
)
