/*
 * Lays out a Row as the payable cash label followed by a weight-2 value column computed from both
 * the shift subject and the summary response.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftSubject

class PayableCashRow(
    private val cashSubject: ShiftSubject?,
    private val resp: QueryShiftSummaryResp
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column { PayableCashLabel() }
        // resp is non-null, so only the subject can be missing here.
        row.column(weight = 2) { PayableCashValue(cashSubject, resp)() }
    }
}
