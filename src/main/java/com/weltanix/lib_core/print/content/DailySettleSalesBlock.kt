/*
 * Prints a settlement report's payment section into a Div: a bold double-height title, a
 * two-column header row, then one row per entry of the report's storedPayList. Each entry row
 * pairs the payment subject name with its received amount formatted by format(2), and the header's
 * column arguments match the entry rows so headings align with values.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class DailySettleSalesBlock(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD, StoredPayDetailTitle)
        div.row {
            column { StoredPayMethodHeader() }
            column(weight = 2) { StoredAmountHeader() }
        }

        // A null list returns here after the title and header are already written, so the heading
        // still prints with no entry rows; an empty list gives the same output.
        val payList = resp.storedPayList ?: return
        payList.forEach { pay ->
            div.row {
                column { pay.paySubjectName }
                column(weight = 2) { pay.actualReceiptAmount.format(2) }
            }
        }
    }
}
