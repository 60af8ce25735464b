/*
 * Request for category sync: an updateTime of 0 makes syncType default to all, and any other value
 * makes it update.
 */
package com.weltanix.lib_data.remote.entity

data class SyncBasicCategoryReq(
    var groupId:Long,
    var orgId:Long,
    var updateTime:Long,
    val syncType:String = if(updateTime==0L) "all" else "update",
    val categoryTypes:List<Int> = listOf<Int>(0,1,3),
    var deviceId: String,
    var isSyncBasic: Boolean// 是否是基础数据同步（获取所有必要的基础数据），而不是增量单独获取
)
