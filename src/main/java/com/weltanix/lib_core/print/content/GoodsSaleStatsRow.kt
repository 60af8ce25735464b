/*
 * Builds a subtotal row from one GoodsSaleStats: a fixed SubtotalLabel cell, then count and
 * receipt cells built from the stats. Because the class is internal, it can be used only inside
 * this module.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSaleStats

internal class GoodsSaleStatsRow(private val stats: GoodsSaleStats) : (Row) -> Unit {
    /**
     * Subtotal row using the same column arguments as the ranking rows.
     */
    override fun invoke(row: Row) {
        row.column(
            3,
            builder = SubtotalLabel
        )
        row.column(
            2,
            2,
            GoodsSaleStatsNumText(stats)
        )
        row.column(
            2,
            2,
            GoodsSaleStatsReceiptText(stats)
        )
    }
}
