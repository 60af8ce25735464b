package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSaleStats

internal class GoodsSaleStatsRow(private val stats: GoodsSaleStats) : (Row) -> Unit {
    /**
     * Subtotal row using the same column arguments as the ranking rows. Throws ClassCastException
     * unless the Row is a RowBuilder.
     */
    override fun invoke(row: Row) {
        // This throws ClassCastException for any Row that is not a RowBuilder.
        val builder = row as RowBuilder
        // Column arguments (3, then 2,2 twice) match SetMealItemRow, so keep them in step.
        builder.column(
            3,
            builder = SubtotalLabel
        )
        builder.column(
            2,
            2,
            GoodsSaleStatsNumText(stats)
        )
        builder.column(
            2,
            2,
            GoodsSaleStatsReceiptText(stats)
        )
    }
}
