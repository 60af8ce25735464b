package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object ReceiptHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        // Column arguments must match ReceiptRow so headings line up with the values beneath.
        // These column arguments mirror ReceiptRow so that the headers align with the cells below
        // them.
        row.column(3, builder = PaymentMethodHeader)
        row.column(2, 2, TradeCountHeader)
        row.column(2, 2, ReceivedAmountHeader)
    }
}
