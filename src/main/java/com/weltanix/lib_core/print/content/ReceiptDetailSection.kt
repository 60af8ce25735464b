/*
 * Writes the receipt-detail section into a Div. It prints a double-height bold title, then a
 * header row, then one ReceiptRow for each entry of actualReceiptList.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class ReceiptDetailSection(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD, ReceiptDetailTitle)
        div.row(init = ReceiptHeaderRow)
        // A null list prints only the title and the header row, and rows follow list order.
        resp.actualReceiptList?.forEach {
            div.row(init = ReceiptRow(it))
        }
    }
}
