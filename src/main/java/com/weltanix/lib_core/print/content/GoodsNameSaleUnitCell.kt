/*
 * Joins an item's goods name and sale unit with a slash, e.g. Cola and bottle give Cola/bottle.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class GoodsNameSaleUnitCell(
    private val item: GoodsSummaryList,
) : () -> String {
    override fun invoke(): String = "${item.goodsName}/${item.saleUnit}"
}
