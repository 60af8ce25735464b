/*
 * Renders one set-meal ranking line from a GoodsSummaryList entry: its name, sale count and
 * formatted receipt amount, each built by its own text builder. The column arguments mirror
 * SetMealHeaderRow, and DailySettleBody creates one of these rows per list entry.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class SetMealItemRow(private val list: GoodsSummaryList) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(
            3,
            builder = SetMealItemNameText(list)
        )
        row.column(
            2,
            2,
            SetMealItemNumText(list)
        )
        row.column(
            2,
            2,
            SetMealItemReceiptText(list)
        )
    }
}
