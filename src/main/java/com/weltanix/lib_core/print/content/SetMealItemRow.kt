package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class SetMealItemRow(private val list: GoodsSummaryList) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // This throws ClassCastException for any Row that is not a RowBuilder.
        val builder = row as RowBuilder
        // Arguments mirror SetMealHeaderRow so each value sits under its heading.
        builder.column(
            3,
            builder = SetMealItemNameText(list)
        )
        builder.column(
            2,
            2,
            SetMealItemNumText(list)
        )
        builder.column(
            2,
            2,
            SetMealItemReceiptText(list)
        )
    }
}
