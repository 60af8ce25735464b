/*
 * Content lines for the printer with serial deviceSn; convert defaults to false.
 */
package com.weltanix.lib_data.remote.entity

data class CloudPrintReq(
    val groupId: String,
    val content: List<String>,
    val convert: Boolean = false,
    val deviceSn: String
)
