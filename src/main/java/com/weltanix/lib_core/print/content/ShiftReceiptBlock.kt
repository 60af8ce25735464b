/*
 * Writes the receipt detail section of a shift summary into a div. It prints a title paragraph in
 * the HEIGHT_X2_BOLD font, then one header row.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

//实收明细
class ShiftReceiptBlock(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        with(div) {
            p(TextFont.HEIGHT_X2_BOLD, ReceiptTitle)
            row { ReceiptHeaderRow(this) }
            // If the list is null, only the title and header print. Otherwise each receipt gets
            // its own row, in list order.
            resp.orderShiftSummaryVo.actualReceiptList?.forEach { receipt ->
                row { ReceiptRow(receipt)(this) }
            }
        }
    }
}
