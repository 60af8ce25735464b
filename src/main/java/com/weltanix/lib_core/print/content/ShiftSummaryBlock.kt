/*
 * Writes the shift summary section into a div, using the same response object for every paragraph.
 * The title uses the HEIGHT_X2_BOLD font.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

class ShiftSummaryBlock(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // The title and the six sections print in this fixed order.
        with(div) {
            p(TextFont.HEIGHT_X2_BOLD, ShiftGoodsSalesTitleText)
            // Each section object is built from the response and this div, then invoked at once.
            // Whatever it returns becomes the content that p receives from the lambda.
            p { ShiftOrderCountText(resp, div)() }
            p { ShiftRevenueText(resp, div)() }
            p { ShiftDiscountText(resp, div)() }
            p { ShiftActualReceiptText(resp, div)() }
            p { ShiftAverageText(resp, div)() }
            p { ShiftRefundText(resp, div)() }
        }
    }
}
