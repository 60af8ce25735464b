package com.weltanix.lib_data.remote.entity

/**
 * 查询会员卡 req
 */
data class QueryMemberCardReq(
    var groupId: String,
    var sourceWay: Int,
    var searchKey: String,
    val orgPath: String,
    var orgId: String,
    var payCode: String?,
    var thirdUniqueId: String? = null,
    var appId: String? = null,
    var cardSchemeIds: List<String>? = null
)
