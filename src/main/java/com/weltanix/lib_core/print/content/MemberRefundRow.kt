/*
 * Lays out a Row as a default-weight label column followed by a weight-2 column holding the member
 * refund amount.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ShiftSubject

class MemberRefundRow(
    private val cashSubject: ShiftSubject?
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column { MemberRefundLabel() }
        row.column(weight = 2) { MemberRefundValue(cashSubject)() }
    }
}
