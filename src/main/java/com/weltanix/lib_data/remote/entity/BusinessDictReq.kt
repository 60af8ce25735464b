package com.weltanix.lib_data.remote.entity

/**
 * 经营台账-通用字典请求
 */
data class BusinessDictReq(
    val groupId: String,
    val orgId: String,
    val dictionaryType: Int? = null,
    val dictTypeCodeList: List<String>? = null,
    val isActive: String = "1"
)
