/*
 * Fills one row of the goods ranking for a single item, in the column layout used by
 * CategoryRankHeaderRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVo

class GoodsRankRow(private val good: GoodsPosCateSaleSummaryVo) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // A string template writes any null value as the text null, so a null specs would print as
        // name/null.
        row.column(3) { "${good.goodsName}/${good.specs}" }
        row.column(2, 2) { good.saleGoodsNum.transformZeros() }
        row.column(2, 2) { good.orderAmount.format(2) }
    }
}
