/*
 * Renders the set-meal subtotal line: a fixed label, the total count and the formatted total
 * receipt, in columns that match SetMealItemRow. DailySettleBody adds this line only when
 * setMealSaleStats is non-null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.SetMealSaleStats

internal class SetMealSaleStatsRow (private val stats: SetMealSaleStats): (Row) -> Unit{
    override fun invoke(row: Row) {
        row.column(
            3,
            builder = SetMealSubtotalTitle
        )
        row.column(
            2,
            2,
            SetMealSaleStatsNumText(stats)
        )
        row.column(
            2,
            2,
            SetMealSaleStatsReceiptText(stats)
        )
    }
}
