/*
 * Lays out the set meal summary row: the subtotal label first, then the sold count and actual
 * amount columns, both read from the same SetMealSaleStats.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.SetMealSaleStats

class SetMealSummaryRow(private val stats: SetMealSaleStats) : (Row) -> Unit {
	override fun invoke(row: Row) {
		row.apply {
			column(3) { SetMealSubtotalLabel().invoke() }
			column(2, 2, SetMealSaleCount(stats))
			column(2, 2, SetMealActualAmount(stats))
		}
	}
}
