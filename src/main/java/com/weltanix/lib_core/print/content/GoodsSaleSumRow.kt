package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSaleSum

/**
 * Total row of the goods ranking. Its column calls match GoodsRankHeaderRow, so the values line up
 * under the headers.
 *
 * Totals row. Its column arguments match the ranking header rows, so change them together.
 */
class GoodsSaleSumRow(
    private val sum: GoodsSaleSum
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.run {
            column(3, builder = TotalLabel)
            column(2, 2, SaleNumCell(sum))
            column(2, 2, ActualAmountCell(sum))
        }
    }
}
