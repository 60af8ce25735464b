package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

internal class CategorySubtotalRow(
    private val category: GoodsPosCateSaleSummaryVos,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        val builder = row as RowBuilder
        // Uses the same 3/2/2 weights and size 2 as the header and goods rows, so subtotals sit
        // under their columns.
        builder.column(weight = 3, textBlock = SubtotalLabel)
        builder.column(weight = 2, size = 2, textBlock = CategorySoldNumText(category))
        builder.column(weight = 2, size = 2, textBlock = CategoryAmountText(category))
    }
}
