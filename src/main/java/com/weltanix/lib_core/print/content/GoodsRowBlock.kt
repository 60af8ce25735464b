/*
 * Builds one row for a single goods item, using CategoryHeaderRow's weights and align: name/specs,
 * sold count and order amount. Each call creates new text builders bound to that item.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVo

internal class GoodsRowBlock(
    private val good: GoodsPosCateSaleSummaryVo,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 3, builder = GoodsNameSpecsText(good))
        row.column(weight = 2, align = 2, builder = GoodsSoldNumText(good))
        row.column(weight = 2, align = 2, builder = GoodsAmountText(good))
    }
}
