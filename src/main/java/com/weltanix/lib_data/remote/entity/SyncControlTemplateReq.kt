package com.weltanix.lib_data.remote.entity

/**
 * 功能按钮模板请求
 */
data class SyncControlTemplateReq(
    val groupId: String,
    val orgId: String,
)
