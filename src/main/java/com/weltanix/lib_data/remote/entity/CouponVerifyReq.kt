/*
 * Immutable value bundling group, org, employee and order identifiers with consumeDetaiList and
 * orderDetails.
 */
package com.weltanix.lib_data.remote.entity

data class CouponVerifyReq(
    val groupId: String,
    val orgId: String,
    val empCode: String,
    val empName: String,
    val orderNo: String,
    val consumeDetaiList: List<ConsumeDetail>,
    val orderDetails: List<CouponVerifyGoods>,
)
