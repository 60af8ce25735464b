/*
 * Page of shift records extending BaseResp; the list may be null.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryShiftRecordResp(
    val list: MutableList<ShiftRecord>?,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int
) : BaseResp()
