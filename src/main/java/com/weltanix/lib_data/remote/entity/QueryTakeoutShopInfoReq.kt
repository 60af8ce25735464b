/*
 * Takeout shop info query; channelCodes is optional, and the group and org fields are required.
 */
package com.weltanix.lib_data.remote.entity

data class QueryTakeoutShopInfoReq(
    val channelCodes: List<Int>? = null,
    val groupID: Long,
    val orgCode: String,
    val orgID: Long
)
