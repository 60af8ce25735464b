package com.weltanix.lib_data.remote.entity

/**
 * 检查APP是否需要更新
 * @param clientType 客户端类型
 * @param versionNo 当前的版本号
 * @param groupId 集团Id
 * @param shopId 门店id
 */
class CheckVersionReq(
    val clientType: String = "100",
    val versionNo: String = "0",
    var groupId: String? = "",
    var shopId: String? = "",
    var from: Int? = null
)
