/*
 * Holds one business parameter's code, name, value and extra JSON text, all required.
 */
package com.weltanix.lib_data.remote.entity

data class OrgBusinessParams(
    /**
     * 编码
     */
    var paramCode: String,
    /**
     * 参数名称
     */
    var paramName: String,
    /**
     * 参数值
     */
    var paramValue: String,
    var extJson: String
)
