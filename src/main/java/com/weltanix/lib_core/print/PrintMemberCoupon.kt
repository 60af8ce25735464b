package com.weltanix.lib_core.print

/** 会员优惠券打印数据 */
data class PrintMemberCoupon(
    val couponQty: String,
    val couponName: String,
)
