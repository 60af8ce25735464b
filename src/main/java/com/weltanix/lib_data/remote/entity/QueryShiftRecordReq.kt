/*
 * Paged shift-record query; every filter defaults to null and status to 0.
 */
package com.weltanix.lib_data.remote.entity

/**
 * pageNo is a var so callers can page forward, but pageSize is a val fixed at 20.
 */
class QueryShiftRecordReq (
    var endDate: String? = null,
    var endTime: String? = null,
    var groupId: String? = null,
    var offgoIds: MutableList<String>? = null,
    var oncomeIds: MutableList<String>? = null,
    var orgId: String? = null,
    var pageNo: Int = 1,
    val pageSize: Int = 20,
    var startDate: String? = null,
    var startTime: String? = null,
    var workDate: String? = null,
    var status: Int = 0
)
