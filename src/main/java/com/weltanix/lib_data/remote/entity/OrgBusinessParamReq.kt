package com.weltanix.lib_data.remote.entity

/**
 *  参数配置信息
 */
data class OrgBusinessParamReq(
    /**
     * 商户号
     */
    var groupId: String,
    /**
     * 机构ID集合
     */
    var orgIdSet: Set<String>,
    /**
     * 功能参数编码集合
     */
    var paramCodeSet: Set<String>
)
