/*
 * Supplies the set meal sold quantity, returning saleGoodsNum unchanged.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.SetMealSaleStats

class SetMealSaleCount(
	private val stats: SetMealSaleStats,
) : () -> String {
	override fun invoke(): String {
		return stats.saleGoodsNum
	}
}
