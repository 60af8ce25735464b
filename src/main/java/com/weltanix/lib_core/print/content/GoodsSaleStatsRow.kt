package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSaleStats

class GoodsSaleStatsRow(
    private val stats: GoodsSaleStats
) : (Row) -> Unit {
    /**
     * Subtotal row using the same column arguments as the ranking rows. Throws ClassCastException
     * unless the Row is a RowBuilder.
     */
    override fun invoke(row: Row) {
        (row as RowBuilder).run {
            column(3, SubtotalLabel)
            column(2, 2, GoodsSaleStatsCountCell(stats))
            column(2, 2, GoodsSaleStatsAmountCell(stats))
        }
    }
}
