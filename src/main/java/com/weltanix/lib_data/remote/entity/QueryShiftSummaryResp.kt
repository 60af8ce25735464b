/*
 * Shift summary result on BaseResp; only pettyCash is nullable and reassignable, and the other
 * parts are required.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class QueryShiftSummaryResp(
    val orderShiftSummaryVo: DailySalesReportResp,
    var pettyCash: String?,
    val sumShiftOrderVo: SumShiftOrderVo,
    val shiftInfo: ShiftInfo,
    val shiftOrderSaleVo: ShiftOrderSaleVo
) : BaseResp()
