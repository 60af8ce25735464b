package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ShiftSubject

class StoredAmtRow(
    private val cashSubject: ShiftSubject?
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // The value column gets weight 2. A non-RowBuilder Row throws ClassCastException here.
        row as RowBuilder
        row.column { StoredAmtLabel() }
        row.column(weight = 2) { StoredAmtValue(cashSubject)() }
    }
}
