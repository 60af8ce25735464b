/*
 * Goods sync request: an updateTime of 0 makes syncType default to all, any other value to update,
 * and pageSize defaults to -1.
 */
package com.weltanix.lib_data.remote.entity

data class SyncBasicGoodReq(
    var groupID:Long,
    var orgId:Long,
    var updateTime:Long,
    val syncType:String = if(updateTime==0L) "all" else "update",
    val pageSize:Int = -1,
    var isSyncBasic: Boolean// 是否是基础数据同步（获取所有必要的基础数据），而不是增量单独获取
)
