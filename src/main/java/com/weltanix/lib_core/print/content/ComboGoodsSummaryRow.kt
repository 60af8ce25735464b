/*
 * Turns one GoodsSummaryList into a three-cell combo ranking row of name, sale count and formatted
 * amount. Each cell object holds the summary and reads its field only when it is invoked.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class ComboGoodsSummaryRow(
    private val summary: GoodsSummaryList
) : (Row) -> Unit {
    /**
     * Mirrors the column arguments of ComboRankingHeaderRow.
     */
    override fun invoke(row: Row) {
        row.run {
            column(3, builder = ComboGoodsNameCell(summary))
            column(2, 2, ComboGoodsSaleCountCell(summary))
            column(2, 2, ComboActualAmountCell(summary))
        }
    }
}
