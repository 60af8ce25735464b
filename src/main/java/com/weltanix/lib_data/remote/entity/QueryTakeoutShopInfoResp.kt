/*
 * Immutable takeout shop record whose fields are all non-nullable and have no defaults, so every
 * value must be supplied.
 */
package com.weltanix.lib_data.remote.entity

data class QueryTakeoutShopInfoResp(
    val billSource: String,
    val groupID: Long,
    val orgCode: String,
    val orgID: Long,
    val billSourceName: String,
    val channelCode: String,
    val status: Int
)
