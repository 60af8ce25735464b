/*
 * Builds one stored pay row with a name column and an amount column with align 2. No weight is
 * passed, so column's defaults apply.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.StoredPay

internal class StoredPayRowBlock(
    private val pay: StoredPay,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(builder = StoredPayNameColumn(pay))
        row.column(align = 2, builder = StoredPayAmountColumn(pay))
    }
}
