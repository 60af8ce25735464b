/*
 * Shift summary query whose four identifiers are all required strings.
 */
package com.weltanix.lib_data.remote.entity

data class QueryShiftSummaryReq(
    val workDate: String,
    val groupId: String,
    val operatorId: String,
    val orgId: String
)
