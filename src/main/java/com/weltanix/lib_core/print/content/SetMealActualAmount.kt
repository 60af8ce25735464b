/*
 * Supplies the set meal actual received amount as text, formatted by format(2), for a summary
 * column.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.SetMealSaleStats

class SetMealActualAmount(
	private val stats: SetMealSaleStats
) : () -> String {
	override fun invoke(): String {
		return stats.actualReceiptAmount.format(2)
	}
}
