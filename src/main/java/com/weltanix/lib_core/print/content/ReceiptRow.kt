package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptRow(
    private val receipt: ActualReceipt,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // This throws ClassCastException for a Row that is not a RowBuilder.
        val builder = row as RowBuilder
        // Column arguments match ReceiptHeaderRow. Changing one without the other misaligns
        // the printed table.
        // Column arguments must stay identical to ReceiptHeaderRow, or the cells will not sit
        // under their headers.
        builder.column(3, builder = PaySubjectCell(receipt))
        builder.column(2, 2, UseNumCell(receipt))
        builder.column(2, 2, AmountCell(receipt))
    }
}
