package com.weltanix.lib_data.remote.entity

/**
 * 查充次卡
 */
class QueryGiftCardReq(
    val couponNo: String = "",
    var groupId: String? = "",
    var orgId: String,
    var orgName: String,
    var orgPath: String,
    var channel: Int = 1,
    var couponType: Int = 2
)
