/*
 * Supplies the total sold count through transformZeros. A null saleGoodsNum gives an empty string.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_data.remote.entity.DailyCateVo

internal class TotalSoldNumText(
    private val cate: DailyCateVo,
) : () -> String {
    override fun invoke(): String = cate.saleGoodsNum?.let { it.transformZeros() }.orEmpty()
}
