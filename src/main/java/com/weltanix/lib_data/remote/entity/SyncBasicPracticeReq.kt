/*
 * Practice sync request by group and organisation, where source defaults to null when it is
 * omitted.
 */
package com.weltanix.lib_data.remote.entity

data class SyncBasicPracticeReq(
    var groupId:String,
    var orgId:String,
    var source:String?=null
)
