/*
 * Supplies one category's order amount as column text, passing orderAmount through the format
 * extension with argument 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

internal class CategoryAmountText(
    private val category: GoodsPosCateSaleSummaryVos,
) : () -> String {
    override fun invoke(): String = category.orderAmount.format(2)
}
