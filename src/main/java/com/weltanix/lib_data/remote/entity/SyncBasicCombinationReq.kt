/*
 * Request carrying only the group and organisation IDs, both as strings.
 */
package com.weltanix.lib_data.remote.entity

data class SyncBasicCombinationReq(
    var groupId:String,
    var orgId:String
)
