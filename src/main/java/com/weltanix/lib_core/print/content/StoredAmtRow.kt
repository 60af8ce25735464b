/*
 * Lays out a Row as a default-weight stored value label followed by the formatted stored amount
 * read from the shift subject.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ShiftSubject

class StoredAmtRow(
    private val cashSubject: ShiftSubject?
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // The value column gets weight 2.
        row.column { StoredAmtLabel() }
        row.column(weight = 2) { StoredAmtValue(cashSubject)() }
    }
}
