/*
 * Holds a branch's takeout channel list, with its group ID, branch number and branch ID.
 */
package com.weltanix.lib_data.remote.entity

/**
 * channelInfos defaults to null, so only the three branch identifiers must be given.
 */
data class UpdateTakeoutShopInfoReq(
    var channelInfos: List<ChannelInfo>? = null,
    val groupID: Long, // 分店组ID
    val orgCode: String, // 分店号
    val orgID: Long // 分店ID
)
