/*
 * Fills the set-meal header with three headings, using the same column arguments as SetMealItemRow
 * and SetMealSaleStatsRow; change all three together to keep their columns in step.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object SetMealHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(
            3,
            builder = SetMealHeaderNameTitle
        )
        row.column(
            2,
            2,
            SetMealHeaderNumTitle
        )
        row.column(
            2,
            2,
            SetMealHeaderReceiptTitle
        )
    }
}
