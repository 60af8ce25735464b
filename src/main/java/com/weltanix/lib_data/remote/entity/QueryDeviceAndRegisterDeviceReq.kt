/*
 * Combined device request holding a type code, which defaults to 0, and optional query and
 * registration parts.
 */
package com.weltanix.lib_data.remote.entity

data class QueryDeviceAndRegisterDeviceReq(
    val type: Int = 0,
    val queryDeviceRegisterReq: QueryDeviceRegisterReq? = null,
    val registerDeviceReq: RegisterDeviceReq? = null
)
