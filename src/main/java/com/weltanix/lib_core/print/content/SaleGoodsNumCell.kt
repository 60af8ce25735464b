/*
 * Returns an item's sold quantity as is, since saleGoodsNum is already a String.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class SaleGoodsNumCell(
    private val item: GoodsSummaryList,
) : () -> String {
    override fun invoke(): String = item.saleGoodsNum
}
