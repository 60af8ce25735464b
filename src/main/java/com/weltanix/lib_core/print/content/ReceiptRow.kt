package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptRow(
    private val receipt: ActualReceipt,
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        // Column arguments match ReceiptHeaderRow. Changing one without the other misaligns
        // the printed table.
        // Column arguments must stay identical to ReceiptHeaderRow, or the cells will not sit
        // under their headers.
        row.column(3, builder = PaySubjectCell(receipt))
        row.column(2, 2, UseNumCell(receipt))
        row.column(2, 2, AmountCell(receipt))
    }
}
