package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object BusinessPeriodHeaderRow: Row.() -> Unit {
    override fun invoke(row: Row) {
        // The cast fails unless the Row is a RowBuilder.
        val builder = row as RowBuilder
        // Spans 2, 2, 2, 3 must match BusinessTimeRow so headers line up.
        builder.column(span = 2, align = 2, contentProvider = PeriodColumnHeader)
        builder.column(span = 2, align = 2, contentProvider = GuestFlowColumnHeader)
        builder.column(span = 2, align = 2, contentProvider = CountColumnHeader)
        builder.column(span = 3, align = 2, contentProvider = ActualReceiptColumnHeader)
    }
}
