package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

/**
 * 经营台账-通用字典响应
 */
data class BusinessDictResp(
    val list: List<BusinessDictItem>?
) : BaseResp()
