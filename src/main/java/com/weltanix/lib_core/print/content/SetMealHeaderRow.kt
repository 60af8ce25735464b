package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object SetMealHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        // This throws ClassCastException unless row is a RowBuilder.
        val builder = row as RowBuilder
        // Keep these column arguments identical to SetMealItemRow and SetMealSaleStatsRow.
        builder.column(
            3,
            builder = SetMealHeaderNameTitle
        )
        builder.column(
            2,
            2,
            SetMealHeaderNumTitle
        )
        builder.column(
            2,
            2,
            SetMealHeaderReceiptTitle
        )
    }
}
