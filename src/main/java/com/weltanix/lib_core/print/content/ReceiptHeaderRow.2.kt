package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object ReceiptHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row as RowBuilder) {
            // Column arguments must match ReceiptRow so headings line up with the values beneath.
            column(3) { ReceiptPaymentHeader() }

            column(2, 2, ReceiptTradeCountHeader)

            column(2, 2, ReceiptAmountHeader)
        }
    }
}
