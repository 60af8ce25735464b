package com.weltanix.lib_data.remote.entity

/**
 * 桌位信息
 */
data class TableModel(
    var tableId: Long = 0L,
    var groupId: Long = 0L,
    var orgId: String = "",
    var orgName: String = "",
    var tableNo: String = "",
    var seatCount: Int = 0,
    var createBy: String = "",
    var createTime: Long = 0,
    var updateBy: String = "",
    var updateTime: Long = 0,
    var selected: Boolean = false,
)
