/*
 * Header row for the combo ranking. Summary rows must pass identical column arguments: 3 first,
 * then 2, 2 twice.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object ComboRankingHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.run {
            column(3, builder = ComboGoodsNameHeader)
            column(2, 2, ComboSaleQuantityHeader)
            column(2, 2, ComboActualAmountHeader)
        }
    }
}
