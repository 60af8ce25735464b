/*
 * Login request carrying group, credentials, organization, device and client version.
 */
package com.weltanix.lib_data.remote.entity

data class PosLoginReq(
    val groupId: String,
    val userLoginName: String,
    val userLoginPwd: String,
    val orgId: String,
    val deviceId: String,
    val version: String
)
