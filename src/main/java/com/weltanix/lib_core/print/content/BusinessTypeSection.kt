package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class BusinessTypeSection(
    private val resp: DailySalesReportResp
) : Function1<Div, Unit> {
    override fun invoke(div: Div) {
        div.let { b ->
            b.p(font = TextFont.HEIGHT_X2_BOLD, textBuilder = BusinessTypeTitle)
            b.row(init = BusinessTypeHeaderRow)
            // A null or empty list still prints the title and header, just without data rows.
            // A null or empty summary list still prints the title and header row, followed by the
            // split line.
            resp.businessTypeSummaryVoList?.forEach {
                b.row(init = BusinessTypeRow(it))
            }
            // The split always closes this section.
            // The split closes the section after the last data row.
            b.split()
        }
    }
}
