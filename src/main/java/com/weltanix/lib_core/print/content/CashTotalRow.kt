/*
 * Fills a print Row with two columns: the cash total label and the formatted cash total taken from
 * the shift subject.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ShiftSubject

class CashTotalRow(
    private val cashSubject: ShiftSubject?
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // Here the label gets weight 2 and the value weight 1, the reverse of the weight-2 value
        // column in the sibling rows.
        row.column(weight = 2) { CashTotalLabel() }
        row.column(weight = 1) { CashTotalValue(cashSubject)() }
    }
}
