/*
 * Sums the subject's cash total and the response's petty cash as BigDecimal, then formats the sum
 * with transform.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftSubject
import java.math.BigDecimal

internal class PayableCashValue(
    private val cashSubject: ShiftSubject?,
    private val resp: QueryShiftSummaryResp
) : () -> String {
    // Cash total plus petty cash, missing amounts counted as zero
    override fun invoke(): String {
        // For example, totalAmt "100.50" and pettyCash "200" give 300.50 before formatting, and a
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        val cashAmt = BigDecimal(cashSubject?.totalAmt ?: "0")
            .add(BigDecimal(resp.pettyCash ?: "0"))
        return cashAmt.transform()
    }
}
