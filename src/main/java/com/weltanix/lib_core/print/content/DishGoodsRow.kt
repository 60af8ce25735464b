/*
 * Fills one print row for a goods item: its indented name text goes in column(2), then the
 * two-decimal pay amount goes in column(1, 2), but only when isPrintAmount is set.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal class DishGoodsRow(
    val isPrintAmount: Boolean,
    val level: Int,
    val goods: PrintGoods
) : (Row) -> Unit {

    override fun invoke(row: Row) {
        row.column(2) { DishGoodsLine(level, goods)() }
        if (isPrintAmount) {
            row.column(1, 2, DishGoodsAmount(goods))
        }
    }
}
