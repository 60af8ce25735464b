/*
 * Mutable request fields; messageType falls back to 1 when the caller omits it.
 */
package com.weltanix.lib_data.remote.entity

data class GetMemberConsumeSecurityReq(
    var groupId: String,
    var customerPhone: String,
    var messageType: Int = 1
)
