/*
 * Supplies the set-meal total sale count, unchanged, for the middle column of SetMealSaleStatsRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.SetMealSaleStats

internal class SetMealSaleStatsNumText(private val stats: SetMealSaleStats) : () -> String {
    override fun invoke(): String = stats.saleGoodsNum
}
