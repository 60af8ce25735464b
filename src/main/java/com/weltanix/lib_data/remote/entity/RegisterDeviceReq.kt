/*
 * Device registration parameters where deviceType and clientType default to 2, and every other
 * field must be supplied.
 */
package com.weltanix.lib_data.remote.entity

data class RegisterDeviceReq(
    val identifyCode: String,
    val registrationCode: String,
    val deviceName: String,
    val deviceType: Int = 2,
    val ipAddress: String,
    val clientType: Int = 2,
    val version: String,
    val groupId: String
)
