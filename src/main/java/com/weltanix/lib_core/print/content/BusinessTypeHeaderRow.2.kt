package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object BusinessTypeHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        // The cast throws unless row is a RowBuilder. Weights and colspans must match
        // BusinessTypeRow so headers align.
        with(row as RowBuilder) {
            column(weight = 1, text = BusinessTypeLabel)
            column(weight = 2, colspan = 2, text = AverageOrderHeader)
            column(weight = 2, colspan = 2, text = ActualReceiptHeader)
            column(weight = 2, colspan = 2, text = RateHeader)
        }
    }
}
