/*
 * Template details that extend BaseResp, with every field a mutable String that defaults to empty,
 * so an instance can be built without arguments.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryTemplateInfoResp(
    var templateId: String = "",
    var templateName: String = "",
    var appId: String = "",
    /**
     * 服务商id
     */
    var providerId: String = "",
    /**
     * 服务商名称
     */
    var providerName: String = "",
    var cardSchemeId: String = "",
) : BaseResp()
