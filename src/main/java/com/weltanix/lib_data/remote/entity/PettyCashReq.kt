/*
 * Request naming the group, organization, device and operator, with a petty cash amount sent as
 * text.
 */
package com.weltanix.lib_data.remote.entity

data class PettyCashReq(
    val groupId: String,
    val groupName: String,
    val orgId: String,
    val orgName: String,
    val deviceId: String,
    var pettyCash: String,
    val operatorId: String,
    val operatorName: String,
)
