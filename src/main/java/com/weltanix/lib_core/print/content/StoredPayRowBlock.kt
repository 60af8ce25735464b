package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.StoredPay

internal class StoredPayRowBlock(
    private val pay: StoredPay,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // The cast throws ClassCastException when the row passed in is not a RowBuilder.
        val builder = row as RowBuilder
        builder.column(builder = StoredPayNameColumn(pay))
        builder.column(align = 2, builder = StoredPayAmountColumn(pay))
    }
}
