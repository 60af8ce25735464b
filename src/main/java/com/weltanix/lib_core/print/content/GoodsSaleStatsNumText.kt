/*
 * Returns the stored sale count of a GoodsSaleStats unchanged, for printing.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSaleStats

internal class GoodsSaleStatsNumText(private val stats: GoodsSaleStats) : () -> String {
    override fun invoke(): String = stats.saleGoodsNum
}
