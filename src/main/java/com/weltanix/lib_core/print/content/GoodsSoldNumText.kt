/*
 * Supplies one goods item's saleGoodsNum as column text, converted by the transformZeros
 * extension.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVo

internal class GoodsSoldNumText(
    private val good: GoodsPosCateSaleSummaryVo,
) : () -> String {
    override fun invoke(): String = good.saleGoodsNum.transformZeros()
}
