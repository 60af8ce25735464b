/*
 * Prints the business-period section as a level-two heading and then, only when period entries
 * exist, one header row followed by one data row per entry in list order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

internal class BusinessPeriodSection(private val resp: DailySalesReportResp): (Div) -> Unit {
    override fun invoke(div: Div) {
        div.h2 {
            BusinessPeriodTitle()
        }
        // Null and empty lists both skip the table, so the heading can print with no header row
        // beneath it.
        if (resp.businessTimeList != null && resp.businessTimeList!!.isNotEmpty()) {
            div.row(init = BusinessPeriodHeaderRow)
            resp.businessTimeList?.forEach {
                div.row(init = BusinessTimeRow(it))
            }
        }
    }
}
