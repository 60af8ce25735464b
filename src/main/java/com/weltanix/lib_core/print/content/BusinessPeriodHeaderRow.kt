/*
 * Fills a Row with the four business-period column headings, using the same weights and alignment
 * as BusinessTimeRow so each heading sits above its data cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object BusinessPeriodHeaderRow: (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 2, align = 2, builder = PeriodColumnHeader)
        row.column(weight = 2, align = 2, builder = GuestFlowColumnHeader)
        row.column(weight = 2, align = 2, builder = CountColumnHeader)
        row.column(weight = 3, align = 2, builder = ActualReceiptColumnHeader)
    }
}
