/*
 * Response carrying the work date of the daily settlement.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryDailySettleResp(
    var workDate: String,//日结工作日期
):BaseResp()
