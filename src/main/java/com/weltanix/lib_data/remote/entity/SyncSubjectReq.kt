/*
 * Group, org and device identifiers sent together; all three fields are mutable.
 */
package com.weltanix.lib_data.remote.entity

data class SyncSubjectReq(
    var groupId: Long,
    var orgId: Long,
    var deviceId: String
)
