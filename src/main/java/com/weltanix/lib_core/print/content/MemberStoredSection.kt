/*
 * Prints the member stored-value block: a bold double-height title, then four paragraphs in a
 * fixed order for trade count, sales, refund and total, each built from resp and div.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class MemberStoredSection(
    private val resp: DailySalesReportResp
) : Function1<Div, Unit> {
    override fun invoke(div: Div) {
        div.let { b ->
            b.p(font = TextFont.HEIGHT_X2_BOLD, textBuilder = MemberStoredSummaryTitle)
            // Each call creates a new line object and takes its string at once; div is passed in
            // so the line can size itself to the page.
            b.p {
                TradeCountLine(resp, div).invoke()
            }
            // The stored lines use div.pageSpec.lineCapacity to spread label and amount across the
            // full line.
            b.p {
                StoredSalesLine(resp, div).invoke()
            }
            b.p {
                StoredRefundLine(resp, div).invoke()
            }
            b.p {
                StoredTotalLine(resp, div).invoke()
            }
        }
    }
}
