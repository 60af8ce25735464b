/*
 * Builds the grand total row using CategoryHeaderRow's weights and align: TotalLabel first, then
 * the total sold count and the total amount taken from the DailyCateVo. Either value is blank when
 * it is null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.DailyCateVo

internal class TotalRow(
    private val cate: DailyCateVo,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 3, builder = TotalLabel)
        row.column(weight = 2, align = 2, builder = TotalSoldNumText(cate))
        row.column(weight = 2, align = 2, builder = TotalAmountText(cate))
    }
}
