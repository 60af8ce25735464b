/*
 * Supplies one goods item's order amount as column text, passing it through the format extension
 * with argument 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVo

internal class GoodsAmountText(
    private val good: GoodsPosCateSaleSummaryVo,
) : () -> String {
    override fun invoke(): String = good.orderAmount.format(2)
}
