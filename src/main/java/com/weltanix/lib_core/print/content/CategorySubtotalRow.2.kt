package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

/**
 * Same column layout as GoodsRankRow, so the subtotal aligns under each category's goods.
 */
class CategorySubtotalRow(private val category: GoodsPosCateSaleSummaryVos) : (Row) -> Unit {
    override fun invoke(row: Row) {
        val builder = row as RowBuilder
        builder.column(3) { "小计" }
        builder.column(2, 2) { category.saleGoodsNum.transformZeros() }
        builder.column(2, 2) { category.orderAmount.format(2) }
    }
}
