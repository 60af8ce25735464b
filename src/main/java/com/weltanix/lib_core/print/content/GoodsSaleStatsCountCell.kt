/*
 * Cell text: the stats' saleGoodsNum string, returned as is, without formatting.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSaleStats

class GoodsSaleStatsCountCell(
    private val stats: GoodsSaleStats
) : () -> String {
    override fun invoke(): String = stats.saleGoodsNum
}
