package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.SetMealSaleStats

internal class SetMealSaleStatsRow (private val stats: SetMealSaleStats): (Row) -> Unit{
    override fun invoke(row: Row) {
        // This throws ClassCastException for any Row that is not a RowBuilder.
        val builder = row as RowBuilder
        // Column arguments match SetMealHeaderRow and SetMealItemRow; change all three together.
        builder.column(
            3,
            builder = SetMealSubtotalTitle
        )
        builder.column(
            2,
            2,
            SetMealSaleStatsNumText(stats)
        )
        builder.column(
            2,
            2,
            SetMealSaleStatsReceiptText(stats)
        )
    }
}
