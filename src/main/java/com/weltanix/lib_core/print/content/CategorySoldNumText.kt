/*
 * Supplies one category's saleGoodsNum as column text, converted by the transformZeros extension.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

internal class CategorySoldNumText(
    private val category: GoodsPosCateSaleSummaryVos,
) : () -> String {
    override fun invoke(): String = category.saleGoodsNum.transformZeros()
}
