/*
 * Formats the set-meal total actual receipt amount with format(2) for the last column of
 * SetMealSaleStatsRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.SetMealSaleStats

internal class SetMealSaleStatsReceiptText(private val stats: SetMealSaleStats) : () -> String {
    override fun invoke(): String = stats.actualReceiptAmount.format(2)
}
