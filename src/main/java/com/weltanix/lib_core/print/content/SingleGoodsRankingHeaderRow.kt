/*
 * Header row for the single-goods ranking. SingleGoodsSummaryRow repeats these column arguments,
 * so change both together.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object SingleGoodsRankingHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.run {
            column(3, builder = SingleGoodsNameHeader)
            column(2, 2, SingleSaleQuantityHeader)
            column(2, 2, SingleActualAmountHeader)
        }
    }
}
