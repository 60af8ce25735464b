package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptRow(private val receipt: ActualReceipt) : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row as RowBuilder) {
            // Column arguments match ReceiptHeaderRow. Changing one without the other misaligns
            // the printed table.
            column(3) { ReceiptPaySubjectName(receipt = receipt)() }

            column(2, 2, ReceiptUseNum(receipt = receipt))

            column(2, 2, ReceiptActualAmount(receipt))
        }
    }
}
