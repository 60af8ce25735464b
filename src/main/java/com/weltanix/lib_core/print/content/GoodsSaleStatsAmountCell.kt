/*
 * Cell text: the stats' actualReceiptAmount run through the format extension with argument 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSaleStats

class GoodsSaleStatsAmountCell(
    private val stats: GoodsSaleStats
) : () -> String {
    override fun invoke(): String = stats.actualReceiptAmount.format(2)
}
