/*
 * Lays out one goods summary item as a three-column Row: the name with its sale unit, the sold
 * quantity, then the formatted actual receipt amount. Its column arguments match those in
 * GoodsRankHeaderRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class GoodsSummaryRow(
    private val item: GoodsSummaryList,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row) {
            column(3) { GoodsNameSaleUnitCell(item)() }
            column(2, 2) { SaleGoodsNumCell(item)() }
            column(2, 2) { ActualReceiptCell(item)() }
        }
    }
}
