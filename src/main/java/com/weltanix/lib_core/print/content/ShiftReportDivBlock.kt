/*
 * Lays out the cash section of a shift summary as a (Div) -> Unit block. It prints a bold
 * double-height title, then the sale, stored-value and member refund rows, and a bold cash total.
 * After a divider come the spare, payable, shift and difference amounts.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftSubject
import com.weltanix.lib_printer.printer.job.TextFont

class ShiftReportDivBlock(
    private val cashSubject: ShiftSubject?,
    private val resp: QueryShiftSummaryResp
) : (Div) -> Unit {

    /**
     * Rows print in the order written here. Each row class is built from the data and then applied
     * to the row scope.
     */
    override fun invoke(div: Div) = with(div) {
        p(TextFont.HEIGHT_X2_BOLD) { CashStatisticsTitle() }
        row { SaleAmtRow(cashSubject)(this) }
        row { StoredAmtRow(cashSubject)(this) }
        row { MemberRefundRow(cashSubject)(this) }
        row(TextFont.NORMAL_BOLD) { CashTotalRow(cashSubject)(this) }
        split()
        row(TextFont.NORMAL_BOLD) { SpareCashRow(resp)(this) }
        row(TextFont.NORMAL_BOLD) { PayableCashRow(cashSubject, resp)(this) }
        row(TextFont.NORMAL_BOLD) { ShiftAmountRow(cashSubject)(this) }
        row(TextFont.NORMAL_BOLD) {
            column { "差额" }
            column(align = 2) {
                // If the subject or its difference is missing, the row prints 0.00.
                cashSubject?.differenceAmt?.transform() ?: "0.00"
            }
        }
    }
}
