/*
 * Adds two header cells, pay method then amount with align = 2, matching StoredPayRow's column
 * order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object StoredReceiptHeaderRow : Function1<Row, Unit> {
    override fun invoke(row: Row) {
        row.let { r ->
            r.column(builder = StoredPayMethodHeader)
            r.column(align = 2, builder = StoredAmountHeader)
        }
    }
}
