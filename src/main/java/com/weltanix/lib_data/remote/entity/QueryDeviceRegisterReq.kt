/*
 * Request body pairing a numeric group id with an identify code string.
 */
package com.weltanix.lib_data.remote.entity

data class QueryDeviceRegisterReq(
    val groupId: Long,
    val identifyCode: String
)
