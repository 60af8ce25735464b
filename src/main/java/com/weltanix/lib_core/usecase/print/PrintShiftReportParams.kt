package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.RowPrinter

/**
 * 打印日报
 */
class PrintShiftReportParams(
    val printers: List<RowPrinter>?,
    val resp: QueryShiftSummaryResp
)
