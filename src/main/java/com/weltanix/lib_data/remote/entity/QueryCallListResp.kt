/*
 * One page of call orders, with its page number, size and total count.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryCallListResp(
    val list: List<CallOrder>?,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int
):BaseResp()
