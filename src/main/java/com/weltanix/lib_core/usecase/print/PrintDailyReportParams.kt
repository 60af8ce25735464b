/*
 * Bundles the printers, report response and settle options read by PrintDailyReportUseCase;
 * oldWorkDate and dailyPrintDataReportParams reach only the settle-report generator.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.RowPrinter

class PrintDailyReportParams(
    val printers: List<RowPrinter>?,
    val resp: DailySalesReportResp,
    val oldWorkDate: String = "",
    val dailyPrintDataReportParams: String? = null,
    val isSettleReport: Boolean = false
)
