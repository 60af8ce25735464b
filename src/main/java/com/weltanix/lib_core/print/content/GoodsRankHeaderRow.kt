/*
 * Fills a Row with the three goods-ranking column headings, using the same column arguments as
 * GoodsSummaryRow's data cells.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object GoodsRankHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row) {
            column(3) { GoodsNameHeader() }
            column(2, 2) { SalesQtyHeader() }
            column(2, 2) { ActualAmountHeader() }
        }
    }
}
