/*
 * Adds the four header cells of the business-type table to the given Row, one column call each,
 * left to right; the last three use weight 2 and align = 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

// Weights and colspans must match BusinessTypeRow so headers align.
object BusinessTypeHeaderRow : Function1<Row, Unit> {
    override fun invoke(row: Row) {
        row.let { r ->
            r.column(weight = 1, builder = BusinessTypeLabel)
            // Call order sets column order, so these three lines keep the same sequence as the
            // data cells.
            r.column(weight = 2, align = 2, builder = AverageOrderHeader)
            r.column(weight = 2, align = 2, builder = ActualReceiptHeader)
            r.column(weight = 2, align = 2, builder = RateHeader)
        }
    }
}
