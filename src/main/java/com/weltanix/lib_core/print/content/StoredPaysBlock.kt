/*
 * Renders the stored pay section of the daily sales report into a Div. It prints a double-height
 * bold title, then a header row, then one StoredPayRowBlock per stored pay entry.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class StoredPaysBlock(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(font = TextFont.HEIGHT_X2_BOLD, textBuilder = StoredReceiptDetailTitle)
        div.row(init = StoredReceiptHeaderRow)
        // A null storedPayList adds no rows, so only the title and the header are printed.
        resp.storedPayList?.forEach { pay ->
            div.row(init = StoredPayRowBlock(pay))
        }
    }
}
