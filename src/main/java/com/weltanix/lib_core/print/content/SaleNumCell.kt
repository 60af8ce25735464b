/*
 * Returns a sale total's sold quantity string as is, with no formatting applied.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSaleSum

internal class SaleNumCell(
    private val sum: GoodsSaleSum,
) : () -> String {
    override fun invoke(): String = sum.saleGoodsNum
}
