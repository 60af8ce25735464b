package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object BusinessPeriodHeaderRow: (Row) -> Unit {
    override fun invoke(row: Row) {
        // The cast fails unless the Row is a RowBuilder.
        val builder = row as RowBuilder
        // Spans 2, 2, 2, 3 must match BusinessTimeRow so headers line up.
        builder.column(weight = 2, align = 2, builder = PeriodColumnHeader)
        builder.column(weight = 2, align = 2, builder = GuestFlowColumnHeader)
        builder.column(weight = 2, align = 2, builder = CountColumnHeader)
        builder.column(weight = 3, align = 2, builder = ActualReceiptColumnHeader)
    }
}
