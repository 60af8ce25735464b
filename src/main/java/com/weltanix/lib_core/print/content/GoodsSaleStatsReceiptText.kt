/*
 * Formats the actual receipt amount of a GoodsSaleStats with format(2) for a printed cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSaleStats

internal class GoodsSaleStatsReceiptText(private val stats: GoodsSaleStats) : () -> String {
    override fun invoke(): String = stats.actualReceiptAmount.format(2)
}
