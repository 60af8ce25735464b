/*
 * Turns one GoodsSummaryList into a three-cell single-goods ranking row. Unlike the combo row, its
 * name cell appends the sale unit after a slash; the count and amount cells match.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class SingleGoodsSummaryRow(
    private val summary: GoodsSummaryList
) : (Row) -> Unit {
    /**
     * Column order and arguments mirror SingleGoodsRankingHeaderRow.
     */
    override fun invoke(row: Row) {
        row.run {
            column(3, builder = SingleGoodsNameWithUnitCell(summary))
            column(2, 2, SingleGoodsSaleCountCell(summary))
            column(2, 2, SingleActualAmountCell(summary))
        }
    }
}
