/*
 * Builds one category's subtotal row using the same weights and align as CategoryHeaderRow:
 * SubtotalLabel first, then that category's sold count and order amount.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

internal class CategorySubtotalRow(
    private val category: GoodsPosCateSaleSummaryVos,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 3, builder = SubtotalLabel)
        row.column(weight = 2, align = 2, builder = CategorySoldNumText(category))
        row.column(weight = 2, align = 2, builder = CategoryAmountText(category))
    }
}
