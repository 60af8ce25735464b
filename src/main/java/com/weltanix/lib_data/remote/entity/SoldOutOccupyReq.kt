/*
 * Sends a list of occupy details with businessNo, groupId, orgId and mealDate; sourceType defaults
 * to "2".
 */
package com.weltanix.lib_data.remote.entity

data class SoldOutOccupyReq(
    val businessNo: String,
    val createBy: String,
    val groupId: String,
    val mealDate: String,
    val orgId: String,
    val soldOutOccupyDetailDtoList: List<SoldOutOccupyDetail>,
    val sourceType: String = "2"
)
