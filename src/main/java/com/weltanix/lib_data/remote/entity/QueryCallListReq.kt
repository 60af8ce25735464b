/*
 * Paged request for an org's call list: paging starts at page 1 with 20 items per page by default.
 */
package com.weltanix.lib_data.remote.entity

data class QueryCallListReq(
    var groupId: String = "",
    var pageNo: Int = 1,
    val pageSize: Int = 20,
    var orgId: String = "",//门店id
    var searchKey: String? = null,//查询关键字
    var queryType: Int = 1,//查询类型
    var beginWorkDate: String? = null,//开始工作日期（营业期间起点）
    var endWorkDate: String? = null//结束工作日期（营业期间终点）
)
