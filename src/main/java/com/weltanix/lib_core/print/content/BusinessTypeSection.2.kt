package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class BusinessTypeSection(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        with(div as BaseBlockBuilder) {
            p(TextFont.HEIGHT_X2_BOLD, SettleReportTitle)
            row(content = BusinessTypeHeaderRow)

            // A null or empty list still prints the title and header, just without data rows.
            resp.businessTypeSummaryVoList?.forEach { summary ->
                row(content = BusinessTypeRow(summary))
            }
            // The split always closes this section.
            split()
        }
    }
}
