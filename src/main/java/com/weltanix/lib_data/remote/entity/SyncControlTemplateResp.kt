package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

/**
 * 功能按钮模板响应
 */
data class SyncControlTemplateResp(
    val btnList: List<FunctionItem> = listOf()
) : BaseResp()
